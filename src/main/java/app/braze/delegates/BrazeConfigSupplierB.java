/*
 * A no-argument function that, on each invoke, returns the result of one of six static calls. The
 * selector passed at construction picks which call runs.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class BrazeConfigSupplierB implements Function0 {
    /**
     * Cases cover 0 to 4, and any other value falls to the default, so a selector of 5 and a
     * selector of 99 behave the same.
     */
    public final int selector;

    public BrazeConfigSupplierB(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.m();
            case 1: return com.braze.models.response.m_2.c();
            case 2: return Braze.e0();
            case 3: return com.braze.storage.p_2.d();
            case 4: return BrazeConfigurationProvider.i();
            default: return com.braze.managers.o_2.a();
        }
    }
}
