/*
 * A no-argument function that returns the result of one of five static calls, selected by the
 * number given at construction.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of several calls, picked by {@code selector}.
 */
public final class InAppManagerSupplierB implements Function0 {
    /**
     * 0 to 3 match their own cases, and any other value takes the default.
     */
    public final int selector;

    public InAppManagerSupplierB(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.o();
            case 1: return com.braze.models.response.m_2.e();
            case 2: return Braze.I1();
            case 3: return BrazeGeofenceManager.s();
            default: return com.braze.managers.n0_2.a();
        }
    }
}
