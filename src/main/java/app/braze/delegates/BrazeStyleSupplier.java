/*
 * Holds an int fixed at construction that picks one of four static Braze calls, and returns the
 * result of that call on each invoke. Nothing is kept between calls.
 */
package app.braze.delegates;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeStyleSupplier implements Function0 {
    public final int kind;

    public BrazeStyleSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.g();
            case 1:
                return BrazeNotificationStyleFactory.Companion.s();
            case 2:
                return com.braze.requests.b_2.f();
            default:
                // Kind 3 and any unmatched kind, negative included, take this branch.
                return com.braze.managers.s0_2.f();
        }
    }
}
