/*
 * Runnable that, for kind 0, calls b on a y5_2.a_2 target with a pl_2 argument and an ae_2 extra.
 */
package app.bridge3;

import com.naver.ads.internal.video.ae_2;
import com.naver.ads.internal.video.pl_2;
import com.naver.ads.internal.video.y5_2;

public final class ListenerCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Parameter order differs from the fields: the target comes first, then kind, argument and
     * extra.
     */
    public ListenerCallbackRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ((y5_2.a_2) target).b((pl_2) argument, (ae_2) extra);
                break;
            default:
                throw null;
        }
    }
}
