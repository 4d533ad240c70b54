/*
 * Passes a captured string to one of three static calls. The call is selected on each invoke by
 * the case number set in the constructor.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class StringUserSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Not checked here, so any value, including null, goes straight to the chosen call.
     */
    public final String arg;

    public StringUserSupplier(String arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.s(this.arg);
            case 1:
                return BrazeUser.n(this.arg);
            // Taken for index 2 and for any value other than 0 or 1.
            default:
                return com.braze.support.c_2.a(this.arg);
        }
    }
}
