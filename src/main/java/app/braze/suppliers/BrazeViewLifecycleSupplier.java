/*
 * A zero-argument supplier that makes one of seven static calls on each invoke and returns the
 * result. The variant set at construction picks the call.
 */
package app.braze.suppliers;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeViewLifecycleSupplier implements Function0 {
    /**
     * Cases 0 to 5 each name one call. Every other value, negatives included, runs b0_2.k().
     */
    public final int variant;

    public BrazeViewLifecycleSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageImmersiveBase.l();
            case 1:
                return BrazeNotificationUtils.U();
            case 2:
                return ViewUtils.g();
            case 3:
                return BrazeActivityLifecycleCallbackListener.Companion.a();
            case 4:
                return PermissionUtils.e();
            case 5:
                return com.braze.triggers.managers.TriggerManager.c();
            default:
                return com.braze.managers.b0_2.k();
        }
    }
}
