/*
 * Uses a fixed case number to choose among four static calls and the shared ScopeHolder.instance
 * field, and returns the choice on each invoke.
 */
package app.deferred;

import shared.ScopeHolder;
import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class WebImageSupplier implements Function0 {
    public final int caseIndex;

    public WebImageSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.b0();
            case 1:
                // Returns the field's value at the moment of the call rather than calling
                // anything.
                return ScopeHolder.instance;
            case 2:
                return Braze.J0();
            case 3:
                return WebContentUtils.d();
            // Index 4 and any unlisted value reach this call.
            default:
                return com.braze.images.d_2.a();
        }
    }
}
