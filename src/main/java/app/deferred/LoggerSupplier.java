/*
 * Function0 whose invoke returns the result of one of four static calls. The call is picked by the
 * case number stored when the object was built, so one instance always repeats the same call.
 */
package app.deferred;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class LoggerSupplier implements Function0 {
    public final int caseIndex;

    public LoggerSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Reads the companion object into a local and calls through it.
                BrazeNotificationStyleFactory.Companion companion = BrazeNotificationStyleFactory.Companion;
                return companion.t();
            case 1:
                return BackgroundInAppMessagePreparer.h();
            case 2:
                return com.braze.requests.framework.d_2.b();
            // Index 3 and any value outside 0 to 2 return BrazeLogger.d().
            default:
                return BrazeLogger.d();
        }
    }
}
