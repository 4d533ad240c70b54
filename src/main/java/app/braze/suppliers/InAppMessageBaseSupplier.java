/*
 * A zero-argument function returning one of two static results, chosen by variant on each invoke.
 */
package app.braze.suppliers;

import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class InAppMessageBaseSupplier implements Function0 {
    /**
     * 0 calls InAppMessageBase.j(), and any other value calls y_2.c().
     */
    public final int variant;

    public InAppMessageBaseSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.j();
            default:
                return com.braze.managers.y_2.c();
        }
    }
}
