/*
 * Runs one of three tasks, chosen by the index given at construction. Index 0 has the splash
 * screen check Play services and then run chkDSaver, 1 calls a library routine on the payload, and
 * any other index invokes the payload as a Function0.
 */
package app.auth.callback;

import com.tellania.app.ui.splash.ActSplash;
import com.kakao.adfit.m.I;

import kotlin.jvm.functions.Function0;

public final class SplashRunnable implements Runnable {
    public final int caseIndex;
    public final Object payload;

    public SplashRunnable(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int index = caseIndex;
        Object payload = this.payload;
        switch (index) {
            case 0:
                ActSplash splash = (ActSplash) payload;
                int noResult = ActSplash.NO_RESULT;
                splash.checkPlayServices();
                splash.chkDSaver();
                return;
            case 1:
                I.c((I) payload);
                return;
            default:
                ((Function0) payload).invoke();
        }
    }
}
