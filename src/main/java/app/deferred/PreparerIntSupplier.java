/*
 * Uses a fixed case number to pick among three static calls and a constant. The constant comes
 * back as a boxed Integer, so callers must be ready for either a call result or that number.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class PreparerIntSupplier implements Function0 {
    public final int caseIndex;

    public PreparerIntSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                BrazeNotificationStyleFactory.Companion companion = BrazeNotificationStyleFactory.Companion;
                return companion.g();
            case 1:
                return BackgroundInAppMessagePreparer.q();
            case 2:
                return Braze.Companion.g();
            // Any index other than 0, 1 or 2 skips every call and returns the integer 4, boxed.
            default:
                return 4;
        }
    }
}
