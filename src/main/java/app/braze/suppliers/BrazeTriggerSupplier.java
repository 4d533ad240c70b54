/*
 * A Function0 that returns one of six static results per invoke, chosen by the variant passed to
 * the constructor.
 */
package app.braze.suppliers;

import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class BrazeTriggerSupplier implements Function0 {
    /**
     * 0 to 4 are explicit. Any other value, such as 5 or -1, falls to b0_2.i().
     */
    public final int variant;

    public BrazeTriggerSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageControl.l();
            case 1:
                return BrazeNotificationUtils.D();
            case 2:
                return BackgroundInAppMessagePreparer.c();
            case 3:
                return PermissionUtils.j();
            case 4:
                return com.braze.triggers.managers.c_2.a();
            default:
                return com.braze.managers.b0_2.i();
        }
    }
}
