/*
 * A no-argument function that returns the result of one of three static calls, chosen by a
 * selector fixed at construction.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class BrazeSupplierA implements Function0 {
    /**
     * 0 and 1 match their own cases, and anything else runs the default.
     */
    public final int selector;

    public BrazeSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.d0();
            case 1: return Braze.H0();
            default: return com.braze.events.a_2.m();
        }
    }
}
