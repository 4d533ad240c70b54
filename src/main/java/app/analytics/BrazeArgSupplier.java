/*
 * Defers one of five static Braze calls, each fed the stored string, until invoke() runs. Ids 0 to
 * 3 pick a specific call, and any other value, negatives included, falls through to
 * BannerManager.i.
 */
package app.analytics;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BannerManager;
import com.braze.models.outgoing.BrazeProperties;

import kotlin.jvm.functions.Function0;

public final class BrazeArgSupplier implements Function0 {

    /**
     * Passed unchanged to whichever call id selects.
     */
    public final String argument;
    // Selects which call invoke() makes.
    public final int id;

    public BrazeArgSupplier(String argument, int id) {
        this.id = id;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BrazeProperties.d(this.argument);
            case 1:
                return Braze.r1(this.argument);
            case 2:
                return BrazeUser.h(this.argument);
            case 3:
                return DefaultBrazeImageLoader.k(this.argument);
            default:
                return BannerManager.i(this.argument);
        }
    }
}
