/*
 * Defers a lookup that takes the stored String, sent to one of two targets depending on variant.
 */
package app.braze.suppliers;

import kotlin.jvm.functions.Function0;

public final class BrazeStringLookupSupplier implements Function0 {
    public final String value;
    /**
     * 0 uses b_2.a, and any other value, including negatives, uses BannerManager.h.
     */
    public final int variant;

    public BrazeStringLookupSupplier(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return com.braze.models.inappmessage.b_2.a(this.value);
            default:
                return com.braze.managers.BannerManager.h(this.value);
        }
    }
}
