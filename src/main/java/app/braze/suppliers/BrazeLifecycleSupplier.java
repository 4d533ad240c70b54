/*
 * A Function0 that returns the result of one of eight static calls, chosen per instance by
 * variant. The call is made afresh on every invoke.
 */
package app.braze.suppliers;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeLifecycleSupplier implements Function0 {
    /**
     * 0 to 6 are matched. Any other value, including negatives, ends at Card.b().
     */
    public final int variant;

    public BrazeLifecycleSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageHtmlBase.k();
            case 1:
                return BrazeNotificationUtils.c0();
            case 2:
                return com.braze.requests.v_2.l();
            case 3:
                return ViewUtils.d();
            case 4:
                return BrazeActivityLifecycleCallbackListener.b();
            case 5:
                return PermissionUtils.c();
            case 6:
                return com.braze.managers.b0_2.b();
            default:
                return Card.b();
        }
    }
}
