/*
 * A no-argument function that runs one of five static calls and returns its result. The selector
 * given to the constructor picks the call, and because that field is final, an instance repeats
 * the same call on every invoke.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class BrazeConfigSupplierA implements Function0 {
    /**
     * 0 to 3 select their cases, and 4 or any value outside that range, negatives included, runs
     * the default call.
     */
    public final int selector;

    public BrazeConfigSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.e0();
            case 1: return com.braze.models.response.m_2.b();
            case 2: return Braze.B0();
            case 3: return BrazeConfigurationProvider.o();
            default: return com.braze.managers.n0_2.b();
        }
    }
}
