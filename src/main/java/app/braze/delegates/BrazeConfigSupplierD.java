/*
 * A no-argument function that returns the result of one of five static calls, with the call fixed
 * by the selector given at construction.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class BrazeConfigSupplierD implements Function0 {
    /**
     * 0 to 3 match their own cases, and every other value, negative or large, takes the default.
     */
    public final int selector;

    public BrazeConfigSupplierD(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.K();
            case 1: return Braze.S0();
            case 2: return com.braze.storage.q_2.d();
            case 3: return BrazeConfigurationProvider.p();
            default: return com.braze.managers.r_2.m();
        }
    }
}
