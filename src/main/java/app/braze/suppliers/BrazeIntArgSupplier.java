/*
 * Defers one of two calls that take the int captured at construction, passing the same value on
 * every invoke.
 */
package app.braze.suppliers;

import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeIntArgSupplier implements Function0 {
    /**
     * 0 sends the value to InAppMessageBase.a, and every other variant sends it to
     * BrazeNotificationUtils.E.
     */
    public final int variant;
    public final int value;

    /**
     * Takes value first and variant second, the reverse of the field order.
     */
    public BrazeIntArgSupplier(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.a(this.value);
            default:
                return BrazeNotificationUtils.E(this.value);
        }
    }
}
