/*
 * Defers one of five no-argument static calls until invoke() runs, chosen by id. Ids 0 to 3 select
 * fixed calls, and any other id, negatives included, reaches BannerManager.i.
 */
package caldatec;

import com.braze.Braze;
import com.braze.managers.BannerManager;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.feed.BrazeImageSwitcher;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

public final class BrazeUiSupplier implements Function0 {

    // Selects which call invoke() makes.
    public final int id;

    public BrazeUiSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result is not stored, so each invoke() repeats the selected call.
        switch (this.id) {
            case 0:
                return BrazeImageSwitcher.a();
            case 1:
                return BrazeNotificationUtils.r();
            case 2:
                return InAppMessageImmersiveBaseView.e();
            case 3:
                return Braze.j1();
            default:
                return BannerManager.i();
        }
    }
}
