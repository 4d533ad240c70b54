/*
 * Picks one of three argument-free Braze library calls by kind and runs it on invoke, returning
 * its result. No target is stored because none of the calls takes an argument.
 */
package app.deferred;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class NotificationDispatchThunk implements Function0 {
    public final int kind;

    public NotificationDispatchThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind besides 0 and 1, including negatives, runs the last call.
        switch (this.kind) {
            case 0:
                return BrazeNotificationStyleFactory.Companion.l();
            case 1:
                return BackgroundInAppMessagePreparer.j();
            default:
                return com.braze.requests.framework.d_2.c();
        }
    }
}
