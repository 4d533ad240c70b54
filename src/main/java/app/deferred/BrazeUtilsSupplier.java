/*
 * Sends invoke to one of five static calls, chosen by the case number held in a final field. The
 * default branch calls into a different package from the other four.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

import kotlin.jvm.functions.Function0;

public final class BrazeUtilsSupplier implements Function0 {
    /**
     * Fixed for the life of the instance, so invoking one object repeatedly always makes the same
     * call.
     */
    public final int caseIndex;

    public BrazeUtilsSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.d0();
            case 1:
                return InAppMessageHtmlBaseView.i();
            case 2:
                return BrazeUser.F();
            case 3:
                return ContentCardAdapter.c();
            // Index 4 and any value outside 0 to 3 land here.
            default:
                return com.tnkfactory.ad.k_2.a();
        }
    }
}
