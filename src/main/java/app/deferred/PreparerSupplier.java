/*
 * Function0 whose invoke returns the result of one of three static calls. The call is chosen by an
 * immutable case number, and the call runs again on every invoke.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class PreparerSupplier implements Function0 {
    public final int caseIndex;

    public PreparerSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                BrazeNotificationStyleFactory.Companion companion = BrazeNotificationStyleFactory.Companion;
                return companion.c();
            case 1:
                return BackgroundInAppMessagePreparer.k();
            // Index 2 and every unlisted value call Braze.Companion.e() through the companion
            // object.
            default:
                return Braze.Companion.e();
        }
    }
}
