/*
 * Invoke returns the result of one of four no-argument static calls, chosen by the index fixed at
 * construction; no target object is held.
 */
package app.dispatch;

import com.braze.managers.BannerManager;
import com.braze.support.ValidationUtils;
import com.braze.triggers.managers.TriggerManager;
import com.tnkfactory.ad.basic.k0_2;

import kotlin.jvm.functions.Function0;

public final class IntSwitchSupplierB implements Function0 { 
    public final int caseIndex;

    public IntSwitchSupplierB(int casePosition) {
        this.caseIndex = casePosition;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return k0_2.a();
            case 1:
                return ValidationUtils.j();
            case 2:
                return TriggerManager.d();
            // Any index outside 0 to 2, negative ones included, ends here.
            default:
                return BannerManager.b();
        }
    }
}
