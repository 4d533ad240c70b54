/*
 * A no-argument function that returns the result of one of five static calls. The selector fixed
 * at construction picks the call.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class InAppViewWrapperSupplierB implements Function0 {
    /**
     * 0 to 3 match their own cases, and every other value runs the default.
     */
    public final int selector;

    public InAppViewWrapperSupplierB(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper.j();
            case 1: return BrazeNotificationStyleFactory.Companion.j();
            case 2: return Braze.K0();
            case 3: return com.braze.managers.a_2.b();
            default: return com.braze.managers.t0_2.c();
        }
    }
}
