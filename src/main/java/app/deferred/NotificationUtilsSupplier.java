/*
 * Runs one of three static calls each time invoke is called. The call is chosen by the case number
 * in a final field.
 */
package app.deferred;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ReflectionUtils;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

import kotlin.jvm.functions.Function0;

public final class NotificationUtilsSupplier implements Function0 {
    /**
     * Set only by the constructor, so the branch taken never changes for an instance.
     */
    public final int caseIndex;

    public NotificationUtilsSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.l();
            case 1:
                return InAppMessageHtmlBaseView.a();
            // Every index except 0 and 1 reaches ReflectionUtils.a().
            default:
                return ReflectionUtils.a();
        }
    }
}
