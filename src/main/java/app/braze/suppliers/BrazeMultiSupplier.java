/*
 * A deferred supplier whose invoke makes one of eight static calls, selected by the variant fixed
 * at construction, and returns that call's result.
 */
package app.braze.suppliers;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class BrazeMultiSupplier implements Function0 {
    /**
     * Values 0 to 6 pick a branch. All others run z_2.a().
     */
    public final int variant;

    public BrazeMultiSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.c();
            case 1:
                return BrazeNotificationUtils.f();
            case 2:
                return BackgroundInAppMessagePreparer.n();
            case 3:
                return com.braze.requests.i_2.l();
            case 4:
                return com.braze.requests.framework.g_2.d();
            case 5:
                return Braze.Companion.j();
            case 6:
                return com.braze.managers.b0_2.f();
            default:
                return com.braze.managers.z_2.a();
        }
    }
}
