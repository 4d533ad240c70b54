/*
 * A deferred supplier with three branches chosen by variant, each returning a static call's result
 * on every invoke.
 */
package app.braze.suppliers;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.tnkfactory.ad.TnkSession;

import kotlin.jvm.functions.Function0;

public final class BrazeSessionSupplier implements Function0 {
    /**
     * 0 and 1 are explicit, and any other value runs TnkSession.a().
     */
    public final int variant;

    public BrazeSessionSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageHtmlBase.o();
            case 1:
                return com.braze.requests.framework.g_2.f();
            default:
                return TnkSession.a();
        }
    }
}
