/*
 * Runs one of three actions on the object held in boundArg, chosen by switchCase. Nothing is
 * returned, so the action's side effect is the only result.
 */
package app.dispatch;

import app.fenvovo.bridge.FlutterMapFragment;

import com.tnkfactory.ad.basic.TnkAdMyMenu;

public final class AdRunnable implements Runnable {

    /**
     * 0 and 1 have their own branches. 2 and any other value run the default.
     */
    public final int switchCase;

    /**
     * Must be a TnkAdMyMenu, a FlutterMapFragment or the applovin type, matching switchCase.
     * Otherwise run() throws ClassCastException.
     */
    public final Object boundArg;

    public AdRunnable(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void run() {
        switch (switchCase) {
            case 0:
                TnkAdMyMenu.a((TnkAdMyMenu) boundArg);
                return;
            // Starts the fragment's Flutter engine. run() does no thread switching, so the engine
            // starts on whichever thread executes this runnable.
            case 1:
                ((FlutterMapFragment) boundArg).initFlutterEngine();
                return;
            case 2:
            default:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) boundArg);
                return;
        }
    }
}
