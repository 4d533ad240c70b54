/*
 * Captures one string and a case number. Each invoke hands the same string to one of four static
 * calls picked by that number and returns the result.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

public final class StringUriSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Passed on as is, null included. Every branch receives the identical reference.
     */
    public final String arg;

    public StringUriSupplier(String arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.q(this.arg);
            case 1:
                return BrazeUser.L(this.arg);
            case 2:
                return UriAction.a(this.arg);
            // Index 3 and every unlisted index go here.
            default:
                return DefaultBrazeImageLoader.m(this.arg);
        }
    }
}
