/*
 * Runs one of three static calls each time invoke is called and returns its result. The call is
 * chosen by the case number in a final field.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class WebContentSupplier implements Function0 {
    public final int caseIndex;

    public WebContentSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.Q();
            case 1:
                return BrazeUser.g();
            // Every index other than 0 and 1 returns WebContentUtils.f().
            default:
                return WebContentUtils.f();
        }
    }
}
