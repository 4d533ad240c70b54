/*
 * Function0 that runs one of six static calls on each invoke, selected by a case number fixed in
 * the constructor. The selected call's result is returned unchanged as Object.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.actions.UriAction;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

public final class ValidationUriSupplier implements Function0 {
    /**
     * Values 0 to 4 each select their own call. The value is never reassigned, so an instance
     * always repeats the same call.
     */
    public final int caseIndex;

    public ValidationUriSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.J();
            case 1:
                return InAppMessageImmersiveBaseView.d();
            case 2:
                return ValidationUtils.d();
            case 3:
                return com.braze.triggers.managers.g_2.b();
            case 4:
                return UriAction.l();
            // Every other index, for example 5 or -1, returns com.braze.managers.BannerManager.k().
            default:
                return com.braze.managers.BannerManager.k();
        }
    }
}
