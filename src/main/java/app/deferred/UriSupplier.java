/*
 * Returns one of two static call results. Index 0 picks the BrazeNotificationUtils call, and any
 * other index picks the UriAction call.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class UriSupplier implements Function0 {
    public final int caseIndex;

    public UriSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.Z();
            default:
                return UriAction.b();
        }
    }
}
