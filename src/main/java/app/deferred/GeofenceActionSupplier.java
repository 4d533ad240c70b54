/*
 * Kotlin Function0 whose invoke runs one of four static calls and returns that call's result. The
 * call is selected by an index fixed in the constructor.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationActionUtils;

import kotlin.jvm.functions.Function0;

public final class GeofenceActionSupplier implements Function0 {
    public final int caseIndex;

    public GeofenceActionSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationActionUtils.d();
            case 1:
                return Braze.w();
            case 2:
                return com.braze.storage.v_2.a();
            // Index 3 and every unlisted value, negative ones included, reach
            // BrazeGeofenceManager.g().
            default:
                return BrazeGeofenceManager.g();
        }
    }
}
