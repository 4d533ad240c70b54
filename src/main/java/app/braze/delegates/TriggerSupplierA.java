/*
 * A no-argument function that returns the result of one of five static calls, chosen by the
 * selector fixed at construction.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class TriggerSupplierA implements Function0 {
    /**
     * 0 to 3 match their own cases, and any other value falls to the default.
     */
    public final int selector;

    public TriggerSupplierA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.E();
            case 1: return Braze.I();
            case 2: return com.braze.triggers.actions.c_2.b();
            case 3: return com.braze.events.a_2.b0();
            default: return com.braze.managers.m_2.A();
        }
    }
}
