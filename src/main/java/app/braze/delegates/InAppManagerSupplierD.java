/*
 * A no-argument function that returns one of six results, chosen by the constructor's selector.
 * Five branches return a static call's result, and one builds a new comparator.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import units.FloatComparator;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class InAppManagerSupplierD implements Function0 {
    /**
     * 0 to 4 match their own cases, and any other value, negatives included, falls to the default.
     */
    public final int selector;

    public InAppManagerSupplierD(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.A();
            // A fresh comparator is made on each invoke, so callers never share one instance.
            case 1: return new FloatComparator(48);
            case 2: return DefaultInAppMessageViewLifecycleListener.g();
            case 3: return com.braze.storage.h0_2.f();
            case 4: return com.braze.events.a_2.n();
            default: return com.braze.managers.m_2.r();
        }
    }
}
