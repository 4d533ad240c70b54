/*
 * Defers one of five no-argument static calls until invoke() runs. Ids 0 to 3 select a specific
 * call, and every other value, negatives included, falls to DefaultBrazeImageLoader.n.
 */
package app.analytics;

import com.braze.images.DefaultBrazeImageLoader;
import com.braze.support.ValidationUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.inappmessage.views.InAppMessageImageView;

import kotlin.jvm.functions.Function0;

public final class BrazeStaticSupplier implements Function0 {

    // Selects which call invoke() makes.
    public final int id;

    public BrazeStaticSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // There is no bounds check, so an unexpected id yields the default call rather than an
        // error.
        switch (this.id) {
            case 0:
                return com.braze.models.outgoing.d_2.a();
            case 1:
                return InAppMessageImageView.a();
            case 2:
                return ValidationUtils.g();
            case 3:
                return UriAction.m();
            default:
                return DefaultBrazeImageLoader.n();
        }
    }
}
