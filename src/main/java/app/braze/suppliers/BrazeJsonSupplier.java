/*
 * Supplies one of seven static results on demand. The constructor's variant decides which call
 * runs each time invoke is called.
 */
package app.braze.suppliers;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.support.JsonUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class BrazeJsonSupplier implements Function0 {
    /**
     * Cases 0 to 5 are explicit. Any other number, such as 6 or -2, runs b_2.b().
     */
    public final int variant;

    public BrazeJsonSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.b();
            case 1:
                return BackgroundInAppMessagePreparer.o();
            case 2:
                return com.braze.requests.g_2.l();
            case 3:
                return com.braze.requests.framework.g_2.h();
            case 4:
                return Braze.Companion.h();
            case 5:
                return JsonUtils.b();
            default:
                return com.braze.managers.b_2.b();
        }
    }
}
