/*
 * Runnable that defers one of two string actions chosen by kind: kind 0 hands the string to an
 * lf0.a_2 target, and any other kind stores it with Boolean.FALSE in a FilterJobSection.
 */
package app.bridge3;

import com.naver.ads.internal.video.lf0;

import app.firebase.FilterJobSection;

public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch in run, where 0 is the lf0.a_2 path and every other value, such as 1, is
     * the FilterJobSection path.
     */
    public final int kind;
    public final Object target;
    public final String value;

    public CallbackRunnable(int kind, Object obj, String str) {
        this.kind = kind;
        this.target = obj;
        this.value = str;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ((lf0.a_2) target).b(value);
                break;
            default:
                ((FilterJobSection) this.target).setValue(this.value, Boolean.FALSE);
                break;
        }
    }
}
