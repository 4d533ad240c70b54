/*
 * A zero-argument function that runs one of five static calls per invoke, picked by the stored
 * variant, and returns that call's result.
 */
package app.braze.suppliers;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeIntentSupplier implements Function0 {
    /**
     * 0 to 3 are matched, and other values fall to b0_2.c().
     */
    public final int variant;

    public BrazeIntentSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.f();
            case 1:
                return BrazeNotificationUtils.I();
            case 2:
                return com.braze.requests.framework.g_2.c();
            case 3:
                return Braze.Companion.o();
            default:
                return com.braze.managers.b0_2.c();
        }
    }
}
