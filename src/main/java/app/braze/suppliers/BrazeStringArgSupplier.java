/*
 * Defers one of five calls, each taking the String captured at construction. The variant picks the
 * target, and the same string is passed on every invoke.
 */
package app.braze.suppliers;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function0;

public final class BrazeStringArgSupplier implements Function0 {
    /**
     * 0 to 3 are matched. Any other value sends the string to b0_2.d.
     */
    public final int variant;
    public final String value;

    /**
     * Value comes first and variant second. The string is stored unchanged, so a null reaches the
     * called method as is.
     */
    public BrazeStringArgSupplier(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageHtmlBase.n(this.value);
            case 1:
                return BrazeNotificationUtils.d(this.value);
            case 2:
                return PermissionUtils.h(this.value);
            case 3:
                return UserJavascriptInterfaceBase.A(this.value);
            default:
                return com.braze.managers.b0_2.d(this.value);
        }
    }
}
