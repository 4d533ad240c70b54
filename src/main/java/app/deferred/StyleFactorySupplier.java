/*
 * Returns one of two static call results, picked by a fixed case number. Index 0 calls through the
 * style-factory companion, and any other value takes the default call.
 */
package app.deferred;

import com.braze.push.BrazeNotificationStyleFactory;

import kotlin.jvm.functions.Function0;

public final class StyleFactorySupplier implements Function0 {
    public final int caseIndex;

    public StyleFactorySupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                BrazeNotificationStyleFactory.Companion companion = BrazeNotificationStyleFactory.Companion;
                return companion.u();
            // Every nonzero index, negative ones included, reaches this call.
            default:
                return com.braze.managers.t0_2.f();
        }
    }
}
