/*
 * On each invoke, returns the result of one of six static calls picked by the case number given to
 * the constructor. Instances are immutable, so one object always makes the same call.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.actions.NewsfeedAction;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

import kotlin.jvm.functions.Function0;

public final class BrazeValidationSupplier implements Function0 {
    /**
     * Values 0 to 4 each have their own branch. Any other value, for example 5 or 42, goes to the
     * default branch.
     */
    public final int caseIndex;

    public BrazeValidationSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.h0();
            case 1:
                return InAppMessageHtmlBaseView.h();
            case 2:
                return Braze.C();
            case 3:
                return BrazeUser.J();
            case 4:
                return ValidationUtils.l();
            // NewsfeedAction.a() runs for index 5 and for every unlisted value.
            default:
                return NewsfeedAction.a();
        }
    }
}
