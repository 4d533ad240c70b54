/*
 * A Function0 that runs one of five static calls per invoke, chosen by the stored variant, and
 * hands back the result.
 */
package app.braze.suppliers;

import com.braze.models.inappmessage.InAppMessageControl;
import com.braze.push.BrazeNotificationUtils;
import com.braze.requests.j_2;
import com.braze.support.PermissionUtils;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

public final class BrazePermissionSupplier implements Function0 {
    /**
     * Cases 0 to 3 are listed. Any other value uses UserJavascriptInterfaceBase.b().
     */
    public final int variant;

    public BrazePermissionSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageControl.m();
            case 1:
                return BrazeNotificationUtils.N();
            case 2:
                return j_2.d();
            case 3:
                return PermissionUtils.i();
            default:
                return UserJavascriptInterfaceBase.b();
        }
    }
}
