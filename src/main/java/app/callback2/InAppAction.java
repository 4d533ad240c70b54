/*
 * A Function0 that, by mode, either tracks one sign-up analytics event or delegates to
 * BrazePushReceiver.Companion.x.
 */
package app.callback2;

import analytics.GaClickEvent;
import analytics.SignUpStates;

import com.braze.push.BrazePushReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InAppAction implements Function0 {
    public final int mode;

    public InAppAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 tracks SignUpStates.idInputClose and returns Unit; every other mode returns
            // the value of BrazePushReceiver.Companion.x().
            case 0:
                SignUpStates it = GaClickEvent.FOOTER_SOURCE;
                SignUpStates.idInputClose.track();
                return Unit.INSTANCE;
            default:
                return BrazePushReceiver.Companion.x();
        }
    }
}
