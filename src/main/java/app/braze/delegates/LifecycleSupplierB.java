/*
 * A no-argument function that returns the result of one of three static calls, picked by the
 * selector set at construction.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class LifecycleSupplierB implements Function0 {
    /**
     * 0 and 1 match their own cases, and anything else takes the default.
     */
    public final int selector;

    public LifecycleSupplierB(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.C();
            case 1: return DefaultInAppMessageViewLifecycleListener.d();
            default: return com.braze.managers.m_2.i();
        }
    }
}
