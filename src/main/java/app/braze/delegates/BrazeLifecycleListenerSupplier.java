/*
 * Holds an int fixed at construction and, on each invoke, returns the result of one of four static
 * Braze calls, or Unit for kind 1. No result is cached.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeLifecycleListenerSupplier implements Function0 {
    public final int kind;

    public BrazeLifecycleListenerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.e();
            case 1:
                // Kind 1 does no work and returns Unit.
                return Unit.INSTANCE;
            case 2:
                return DefaultInAppMessageViewLifecycleListener.b();
            case 3:
                return com.braze.storage.g0_2.b();
            default:
                // Kind 4 and every other unmatched value, including negatives, share this call.
                return com.braze.events.a_2.d();
        }
    }
}
