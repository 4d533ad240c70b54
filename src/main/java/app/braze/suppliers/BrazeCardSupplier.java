/*
 * A no-argument function that returns the result of one of seven static calls on every invoke,
 * chosen by the variant fixed at construction.
 */
package app.braze.suppliers;

import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.support.PermissionUtils;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeCardSupplier implements Function0 {
    /**
     * Cases 0 to 5 each select one call. Any other value, negatives included, runs Card.g().
     */
    public final int variant;

    public BrazeCardSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageControl.n();
            case 1:
                return InAppMessageViewUtils.c();
            case 2:
                return com.braze.requests.r_2.l();
            case 3:
                return com.braze.requests.framework.g_2.b();
            case 4:
                return PermissionUtils.g();
            case 5:
                return BaseBrazeActionStep$Companion$runOnUser$1.a();
            default:
                return Card.g();
        }
    }
}
