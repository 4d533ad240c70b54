/*
 * Kotlin Function0 that maps a case number fixed in the constructor to one of four static calls.
 * The switch runs afresh on each invoke, so repeated calls repeat the work.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import kotlin.jvm.functions.Function0;

public final class BrazeUserSupplier implements Function0 {
    /**
     * Read only by invoke. Values 0 to 2 pick a specific branch, and all other values share the
     * last one.
     */
    public final int caseIndex;

    public BrazeUserSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.A();
            case 1:
                return InAppMessageHtmlBaseView$messageWebView$7.a();
            case 2:
                return Braze.Y0();
            // Covers index 3 and every index not listed above.
            default:
                return BrazeUser.x();
        }
    }
}
