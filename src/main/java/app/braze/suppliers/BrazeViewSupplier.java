/*
 * A deferred supplier whose variant selects one of seven static calls, repeated on every invoke,
 * whose result is returned directly.
 */
package app.braze.suppliers;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.tnkfactory.ad.TnkOfferwall$getAdlistJson$1;

import kotlin.jvm.functions.Function0;

public final class BrazeViewSupplier implements Function0 {
    /**
     * 0 to 5 are listed. Any other value returns the TnkOfferwall lambda's a() result.
     */
    public final int variant;

    public BrazeViewSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageControl.k();
            case 1:
                return BrazeNotificationUtils.h();
            case 2:
                return InAppMessageViewUtils.b();
            case 3:
                return com.braze.requests.q_2.d();
            case 4:
                return BrazeActivityLifecycleCallbackListener.g();
            case 5:
                return com.braze.managers.b0_2.d();
            default:
                return TnkOfferwall$getAdlistJson$1.a();
        }
    }
}
