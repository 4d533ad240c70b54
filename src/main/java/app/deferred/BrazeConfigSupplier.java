/*
 * Implements a Kotlin no-argument function whose result depends on a case number fixed in the
 * constructor. Each invoke call runs the matching static call again and returns its result as
 * Object, with nothing cached between calls.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeConfigSupplier implements Function0 {
    /**
     * Set once in the constructor and never changed, so one instance always takes the same branch
     * of invoke.
     */
    public final int caseIndex;

    public BrazeConfigSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationActionUtils.e();
            case 1:
                return Braze.h0();
            case 2:
                return BrazeImageUtils.n();
            case 3:
                return CachedConfigurationProvider.a();
            case 4:
                return BrazeGeofenceManager.m();
            case 5:
                return com.braze.managers.s_2.a();
            // Any index outside 0 to 5, such as 6 or -1, calls nothing and yields
            // Integer.MAX_VALUE boxed as an Integer.
            default:
                return Integer.MAX_VALUE;
        }
    }
}
