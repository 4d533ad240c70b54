/*
 * A zero-argument function that, depending on variant, returns one of four static results,
 * recomputed on each invoke.
 */
package app.braze.suppliers;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeNotificationSupplier implements Function0 {
    /**
     * 0 to 2 are explicit, and every other value calls n_2.a().
     */
    public final int variant;

    public BrazeNotificationSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.braze.models.inappmessage.b_2.a();
            case 1:
                return BrazeNotificationUtils.z();
            case 2:
                return com.braze.triggers.managers.TriggerManager.i();
            default:
                return com.tnkfactory.ad.n_2.a();
        }
    }
}
