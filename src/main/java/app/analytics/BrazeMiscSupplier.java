/*
 * Defers one of seven no-argument calls until invoke() runs, picked by id. Ids 0 to 5 map to fixed
 * calls, and any other value, negatives included, reaches BannerManager.l. Nothing is cached, so
 * each invoke() repeats the selected call.
 */
package app.analytics;

import com.braze.BrazeUser;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BannerManager;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.views.InAppMessageImageView;

import graphics.AdMuteView;
import graphics.Color2;

import kotlin.jvm.functions.Function0;

public final class BrazeMiscSupplier implements Function0 {

    // Selects which call invoke() makes.
    public final int id;

    public BrazeMiscSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return com.braze.models.outgoing.d_2.b();
            case 1:
                return BrazeNotificationUtils.i();
            case 2:
                return InAppMessageImageView.b();
            case 3:
                return BrazeUser.M();
            case 4:
                // Builds a fresh Color2 on every invoke from a fixed constant passed through
                // AdMuteView.fromArgb.
                return new Color2(AdMuteView.fromArgb(1308617531));
            case 5:
                return DefaultBrazeImageLoader.o();
            default:
                return BannerManager.l();
        }
    }
}
