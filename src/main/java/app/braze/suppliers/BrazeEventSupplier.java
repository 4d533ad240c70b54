/*
 * A Function0 whose invoke makes one of six static calls, chosen by the constructor's variant, and
 * returns that call's result without caching it.
 */
package app.braze.suppliers;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class BrazeEventSupplier implements Function0 {
    /**
     * 0 to 4 are explicit. Every other value falls to Braze.Companion.l().
     */
    public final int variant;

    public BrazeEventSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.e();
            case 1:
                return com.braze.models.outgoing.event.a_2.c();
            case 2:
                return BrazeNotificationUtils.j();
            case 3:
                return BackgroundInAppMessagePreparer.s();
            case 4:
                return com.braze.requests.f_2.l();
            default:
                return Braze.Companion.l();
        }
    }
}
