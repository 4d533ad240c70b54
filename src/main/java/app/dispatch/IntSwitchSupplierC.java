/*
 * Invoke yields one of five values chosen by the construction index: four come from no-argument
 * static calls and one is a freshly built object.
 */
package app.dispatch;

import androidx.lifecycle.t0_2;

import com.braze.managers.BannerManager;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.basic.s_2;

import kotlin.jvm.functions.Function0;

public final class IntSwitchSupplierC implements Function0 { 
    public final int caseIndex;

    public IntSwitchSupplierC(int casePosition) {
        this.caseIndex = casePosition;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return s_2.a();
            case 1:
                return BrazeProperties.c();
            case 2:
                return BrazeNotificationUtils.j0();
            // Index 3 allocates a new t0_2 on every invoke instead of returning an existing value.
            case 3:
                return new t0_2();
            default:
                return BannerManager.c();
        }
    }
}
