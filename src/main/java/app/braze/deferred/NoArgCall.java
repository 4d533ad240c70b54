/*
 * Stands in for a no-argument static call chosen by kind and deferred until invoke(), which
 * returns that call's result. Kinds 0 to 7 each map to their own target. Every other value,
 * including negatives and 8 and above, goes to s0_2.e().
 */
package app.braze.deferred;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.s0_2;
import com.braze.push.BrazeNotificationFactory;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class NoArgCall implements Function0 {
    public final int kind;

    public NoArgCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The object holds no state besides kind, so two instances with the same kind behave the
        // same.
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.b();
            case 1:
                return DefaultInAppMessageViewWrapper.i();
            case 2:
                return BrazeNotificationFactory.Companion.c();
            case 3:
                return com.braze.requests.b_2.d();
            case 4:
                return Braze.h();
            case 5:
                return BrazeImageUtils.o();
            case 6:
                return com.braze.dispatch.f_2.e();
            case 7:
                return BrazeGeofenceManager.Companion.h();
            default:
                return s0_2.e();
        }
    }
}
