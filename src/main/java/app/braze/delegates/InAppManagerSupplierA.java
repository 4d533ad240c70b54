/*
 * A no-argument function that returns the result of one of six static calls. The selector passed
 * to the constructor picks the call, and it stays fixed for the life of the instance.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class InAppManagerSupplierA implements Function0 {
    /**
     * 0 to 4 pick their cases, and any other value, such as 5 or -2, runs the default.
     */
    public final int selector;

    public InAppManagerSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.x();
            case 1: return DefaultInAppMessageViewLifecycleListener.e();
            case 2: return Braze.N0();
            case 3: return com.braze.storage.g0_2.d();
            case 4: return com.braze.events.a_2.V();
            default: return com.braze.managers.m_2.q();
        }
    }
}
