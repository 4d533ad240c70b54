/*
 * One Function1 serves two unrelated callbacks. Kind 0 calls BrazeGeofenceManager.h with the
 * stored manager and an IBrazeLocation. Any other kind calls AdListViewImpl.c with the stored view
 * and a BannerItem. invoke returns whatever that call returns.
 */
package app.tracking;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;
import com.tnkfactory.ad.AdListViewImpl;
import com.tnkfactory.ad.rwd.BannerItem;

import kotlin.jvm.functions.Function1;

public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // kind selects which target call this lambda forwards to
        switch (kind) {
            case 0:
                return BrazeGeofenceManager.h((BrazeGeofenceManager) target, (IBrazeLocation) arg);
            default:
                // Every nonzero kind reaches this call, so both the target and the argument must
                // match these casts.
                return AdListViewImpl.c((AdListViewImpl) target, (BannerItem) arg);
        }
    }
}
