package app.analytics;

import com.braze.Braze;
import com.braze.models.outgoing.h_2;
import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.off.AdEventHandler;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of five no-argument calls until invoke(); results are not cached.
 */
public final class BrazeEventSupplier implements Function0 {

    // Selects which call invoke() makes.
    public final int id;

    public BrazeEventSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h_2.b();
            case 1:
                return AdEventHandler.a();
            case 2:
                return BrazeNotificationUtils.u();
            case 3:
                return Braze.F();
            // This is the managers BannerManager, not the imported outgoing h_2 used by case 0.
            default:
                return com.braze.managers.BannerManager.h();
        }
    }
}
