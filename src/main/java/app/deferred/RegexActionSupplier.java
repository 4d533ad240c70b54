/*
 * Captures one untyped argument and a case number. On invoke, casts the argument to what its
 * branch needs, then either returns a computed value or runs an action and returns Unit.
 */
package app.deferred;

import navigation.DeepLinkPattern;
import com.tellania.app.ui.login.ActLoginExecution;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationActionUtils;
import com.tnkfactory.ad.AdWallActivity;
import com.tnkfactory.ad.AdWallActivity$onCreate$2$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class RegexActionSupplier implements Function0 {
    public final int caseIndex;
    /**
     * Its type must match the case: an action button for 0, the login activity for 1, a String for
     * 2, a DeepLinkPattern for 3, a Function0 for 5, and so on. A mismatch makes the cast throw
     * ClassCastException.
     */
    public final Object arg;

    public RegexActionSupplier(Object arg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationActionUtils.a((BrazeNotificationPayload.ActionButton) this.arg);
            case 1:
                ActLoginExecution.finishWithResult((ActLoginExecution) this.arg, false, -1, null, 28);
                return Unit.INSTANCE;
            case 2:
                return com.braze.storage.u_2.a((String) this.arg);
            case 3:
                // A null pattern gives null instead of a Regex. Otherwise a new Regex is compiled
                // on every invoke, and a malformed pattern makes the Regex constructor throw.
                String pathRegex = ((DeepLinkPattern) this.arg).pathRegex;
                if (pathRegex != null) {
                    return new Regex(pathRegex);
                }
                return null;
            case 4:
                return com.braze.dispatch.f_2.b((com.braze.dispatch.f_2) this.arg);
            // Runs the wrapped function and drops its result, returning Unit.INSTANCE in its
            // place.
            case 5:
                ((Function0) this.arg).invoke();
                return Unit.INSTANCE;
            // Index 6 and any unlisted index treat the argument as an AdWallActivity.
            default:
                return AdWallActivity$onCreate$2$1.b((AdWallActivity) this.arg);
        }
    }
}
