/*
 * Returns, on each invoke, the result of one of four no-argument static calls picked by the final
 * index given at construction.
 */
package app.dispatch;

import com.braze.Braze;
import com.braze.managers.BrazeLocationManager;
import com.braze.support.n_2;
import com.tnkfactory.ad.basic.CpsDetailWebDialog;

import kotlin.jvm.functions.Function0;

public final class IntSwitchSupplier implements Function0 { 
    public final int caseIndex;

    public IntSwitchSupplier(int casePosition) {
        this.caseIndex = casePosition;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return CpsDetailWebDialog.b();
            case 1:
                return Braze.u0();
            case 2:
                return n_2.a();
            // Negative indexes and any index of 3 or more reach this call.
            default:
                return BrazeLocationManager.f();
        }
    }
}
