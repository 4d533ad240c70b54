/*
 * A no-argument function that returns one of six results, picked by the constructor's selector.
 * Most cases call a static method, and one reads a static field instead.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import app.text.style.SpanStyleHelper;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class BrazeConfigSupplierC implements Function0 {
    /**
     * 0 to 4 have their own cases, and any other value returns the default call's result.
     */
    public final int selector;

    public BrazeConfigSupplierC(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.P();
            // Returns the field's value as it is when invoke runs, not as it was at construction,
            // and nothing is called.
            case 1: return SpanStyleHelper.defaultColor;
            case 2: return Braze.y();
            case 3: return com.braze.storage.q_2.a();
            case 4: return BrazeConfigurationProvider.l();
            default: return com.braze.managers.p_2.a();
        }
    }
}
