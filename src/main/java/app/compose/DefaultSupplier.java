/*
 * Zero-argument factory indexed by kind. Kind 0 returns the default selection colors, kinds 1 to 5
 * return values from Braze SDK static accessors, and any other value falls through to the
 * TnkAdListModel accessor.
 */
package app.compose;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationStyleFactory;
import com.tnkfactory.ad.TnkAdListModel;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {


    public final int kind;

    /**
     * invokeName is stored as kind, and every value outside 0 to 5 takes the default branch.
     */
    public DefaultSupplier(int invokeName) {
        this.kind = invokeName;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                return SelectionColorLocals.defaultColors;
            case 1:
                return BrazeNotificationStyleFactory.Companion.e();
            case 2:
                return com.braze.requests.b_2.g();
            case 3:
                return com.braze.dispatch.h_2.d();
            case 4:
                return BrazeGeofenceManager.Companion.a();
            case 5:
                return com.braze.managers.t_2.g();
            default:
                return TnkAdListModel.b();
        }

    }
}
