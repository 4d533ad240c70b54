/*
 * A no-argument function that returns one of six results, picked by the selector fixed at
 * construction. Most branches return a static call's result, and one branch always yields
 * Boolean.TRUE.
 */
package app.braze.delegates;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import constants.Constants;

import kotlin.jvm.functions.Function0;

import values.ConstantValue;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class InAppManagerSupplierC implements Function0 {
    /**
     * 0 to 4 match their own cases, and any other value runs the default call.
     */
    public final int selector;

    public InAppManagerSupplierC(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            // Each branch returns directly, so no case falls through into the next one.
            case 0: return BrazeInAppMessageManager.h();
            // Only reads the constant, then answers true.
            case 1: ConstantValue defaultValue = Constants.DEFAULT;
                return Boolean.TRUE;
            case 2: return DefaultInAppMessageViewLifecycleListener.h();
            case 3: return com.braze.storage.h0_2.e();
            case 4: return com.braze.events.a_2.W();
            default: return com.braze.managers.m_2.g();
        }
    }
}
