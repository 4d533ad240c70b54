/*
 * Selects among six argument-free static calls by kind: five go into Braze library classes, and
 * the default goes to TnkSession. invoke returns the chosen call's result.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.PermissionUtils;
import com.braze.ui.support.ViewUtils;
import com.tnkfactory.ad.TnkSession;

import kotlin.jvm.functions.Function0;

public final class SessionCallThunk implements Function0 {
    public final int kind;

    public SessionCallThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 4 match exactly; any other value, including negatives, runs TnkSession.b.
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.l0();
            case 1:
                return com.braze.requests.w_2.d();
            case 2:
                return ViewUtils.h();
            case 3:
                return PermissionUtils.l();
            case 4:
                return com.braze.triggers.managers.TriggerManager.l();
            default:
                return TnkSession.b();
        }
    }
}
