/*
 * A Function0 that calls one of seven static sources on each invoke and returns the result. The
 * variant given at construction picks the source.
 */
package app.braze.suppliers;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.braze.support.PermissionUtils;
import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeImmersiveSupplier implements Function0 {
    /**
     * 0 to 5 are listed. Anything else, negatives included, runs b0_2.j().
     */
    public final int variant;

    public BrazeImmersiveSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageImmersiveBase.m();
            case 1:
                return com.braze.requests.x_2.l();
            case 2:
                return ViewUtils.e();
            case 3:
                return BrazeActivityLifecycleCallbackListener.i();
            case 4:
                return PermissionUtils.a();
            case 5:
                return com.braze.triggers.managers.TriggerManager.m();
            default:
                return com.braze.managers.b0_2.j();
        }
    }
}
