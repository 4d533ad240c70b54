/*
 * Runnable choosing by kind: kind 0 hands an android.util.Pair to an fx_2.a_2 target, and any
 * other kind passes an s3_2 argument to a w3_2.d_2 target.
 */
package app.bridge3;

import android.util.Pair;

import com.naver.ads.internal.video.fx_2;
import com.naver.ads.internal.video.s3_2;
import com.naver.ads.internal.video.w3_2;

public final class PairCallbackRunnable implements Runnable {

    public final int kind;
    /**
     * Target and argument are untyped; the types they need depend on kind, and a mismatch throws
     * ClassCastException only when run executes.
     */
    public final Object target;
    public final Object argument;

    public PairCallbackRunnable(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ((fx_2.a_2) target).a((Pair) argument);
                return;
            default:
                ((w3_2.d_2) target).b((s3_2) argument);
                return;
        }
    }
}
