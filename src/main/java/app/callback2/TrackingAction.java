/*
 * A Function0 that, by mode, either tracks one sign-up event or returns the result of a Braze
 * call.
 */
package app.callback2;

import analytics.GaClickEvent;
import analytics.SignUpStates;

import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingAction implements Function0 {
    public final int mode;

    public TrackingAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 tracks emailInputClose and returns Unit; modes 1, 2, 3 and every other value
            // each return the result of a different no-argument Braze call.
            case 0:
                SignUpStates it = GaClickEvent.FOOTER_SOURCE;
                SignUpStates.emailInputClose.track();
                return Unit.INSTANCE;
            case 1:
                return BrazeInAppMessageManager.R();
            case 2:
                return Braze.A1();
            case 3:
                return com.braze.storage.e0_2.x();
            default:
                return com.braze.communication.dust.g_2.d();
        }
    }
}
