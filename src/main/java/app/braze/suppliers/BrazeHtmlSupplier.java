/*
 * A deferred supplier that returns one of seven static results per invoke, selected by a fixed
 * variant. One variant always fails instead.
 */
package app.braze.suppliers;

import com.braze.models.cards.Card;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeHtmlSupplier implements Function0 {
    /**
     * Cases 0 to 6 are explicit, and any other value returns Card.k().
     */
    public final int variant;

    public BrazeHtmlSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageHtmlBase.l();
            case 1:
                // Variant 1 never returns a value: every invoke throws IllegalStateException with
                // this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 2:
                return BrazeNotificationUtils.P();
            case 3:
                return InAppMessageViewUtils.a();
            case 4:
                return com.braze.requests.r_2.m();
            case 5:
                return ViewUtils.c();
            case 6:
                return com.braze.managers.b0_2.e();
            default:
                return Card.k();
        }
    }
}
