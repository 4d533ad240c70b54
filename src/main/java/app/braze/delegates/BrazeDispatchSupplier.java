/*
 * Exposes three static Braze calls through Kotlin's zero-argument function type. The constructor's
 * int chooses the call, and each invoke repeats it.
 */
package app.braze.delegates;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeDispatchSupplier implements Function0 {
    public final int kind;

    public BrazeDispatchSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.f0();
            case 1:
                return NotificationTrampolineActivity.e();
            // Any kind besides 0 and 1, negative included, reaches this default call.
            default:
                return com.braze.communication.dust.g_2.e();
        }
    }
}
