/*
 * A no-argument function that returns the result of one of three static calls, picked by the
 * selector passed to the constructor.
 */
package app.braze.delegates;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class InAppViewWrapperSupplierC implements Function0 {
    /**
     * 0 and 1 match their own cases, and any other value, such as 2, runs the default.
     */
    public final int selector;

    public InAppViewWrapperSupplierC(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return DefaultInAppMessageViewWrapper.Companion.b();
            case 1: return BrazeNotificationStyleFactory.Companion.p();
            default: return com.braze.managers.a0_2.j();
        }
    }
}
