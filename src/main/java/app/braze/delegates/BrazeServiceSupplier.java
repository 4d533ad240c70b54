/*
 * Chooses one of four static Braze calls by an int set in the constructor. Each invoke returns
 * that call's result afresh.
 */
package app.braze.delegates;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeServiceSupplier implements Function0 {
    public final int kind;

    public BrazeServiceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.p();
            case 1:
                return com.braze.dispatch.f_2.h();
            case 2:
                return BrazeGeofenceManager.i();
            default:
                // Reached by kind 3 and by any other value not matched above, including negatives.
                return com.braze.managers.s0_2.d();
        }
    }
}
