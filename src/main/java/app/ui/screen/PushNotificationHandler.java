/*
 * Chooses by mode. Mode 0 runs the payload as a Function0 and returns Unit. Any other mode casts
 * the payload to a Bundle and returns whatever BrazePushReceiver.Companion.r gives for it.
 */
package app.ui.screen;

import android.os.Bundle;

import com.braze.push.BrazePushReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushNotificationHandler implements Function0 {
    public final int mode;
    public final Object payload;

    public PushNotificationHandler(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.payload).invoke();
                return Unit.INSTANCE;
            default:
                // A payload that is not a Bundle throws ClassCastException here, and so does a
                // Function0 payload given with a nonzero mode.
                return BrazePushReceiver.Companion.r((Bundle) this.payload);
        }
    }
}
