/*
 * Wraps four deferred single-argument calls in a Function0. For kinds 0 to 2, a
 * NotificationChannel, ServerResponse or BrazeConfig target is passed to Braze library methods.
 * Any other kind passes a Function1 target to TnkOfferwall.s. invoke returns whatever the chosen
 * call returns.
 */
package app.deferred;

import android.app.NotificationChannel;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.push.BrazeNotificationUtils;
import com.tnkfactory.ad.TnkOfferwall;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationChannelDispatchThunk implements Function0 {
    public final int kind;
    /**
     * Typed as Object so one class covers all four argument types; the kind decides which cast
     * invoke applies.
     */
    public final Object target;

    public NotificationChannelDispatchThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.w((NotificationChannel) target);
            case 1:
                return com.braze.requests.d_2.b((com.braze.models.response.ServerResponse) target);
            case 2:
                return Braze.Companion.p((BrazeConfig) target);
            default:
                return TnkOfferwall.s((Function1) target);
        }
    }
}
