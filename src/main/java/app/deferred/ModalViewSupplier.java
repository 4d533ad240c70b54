/*
 * Maps a case number fixed in the constructor to one of four static calls and returns the chosen
 * call's result from invoke.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.views.InAppMessageModalView;

import kotlin.jvm.functions.Function0;

public final class ModalViewSupplier implements Function0 {
    public final int caseIndex;

    public ModalViewSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeNotificationUtils.v();
            case 1:
                return InAppMessageModalView.g();
            case 2:
                return Braze.T();
            // Index 3 and every other unlisted index, positive or negative, take this branch.
            default:
                return BrazeUser.o();
        }
    }
}
