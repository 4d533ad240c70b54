/*
 * Uses a fixed case number to choose among three static calls and the shared
 * AdRequestOptions.instance field. The choice is returned on each invoke.
 */
package app.deferred;

import shared.AdRequestOptions;
import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class LocaleUserSupplier implements Function0 {
    public final int caseIndex;

    public LocaleUserSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.m();
            case 1:
                // Returns the field's current value; no method runs in this branch.
                return AdRequestOptions.instance;
            case 2:
                return Braze.J1();
            // Index 3 and all unlisted values end here.
            default:
                return BrazeUser.p();
        }
    }
}
