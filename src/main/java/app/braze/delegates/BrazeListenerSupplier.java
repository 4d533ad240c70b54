/*
 * Returns the result of one of three static Braze calls, picked by an int set in the constructor.
 * Nothing is cached, so each invoke repeats the call.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeListenerSupplier implements Function0 {
    public final int kind;

    public BrazeListenerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.t();
            case 1:
                return DefaultInAppMessageViewLifecycleListener.a();
            // Any kind other than 0 or 1, negatives included, takes this branch.
            default:
                return com.braze.events.a_2.e();
        }
    }
}
