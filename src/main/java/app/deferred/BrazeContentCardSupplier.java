/*
 * Wraps one of four static calls as a Kotlin Function0 and chooses the call by a case number set
 * in the constructor. Every invoke repeats that call.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.contentcards.managers.BrazeContentCardsManager;

import kotlin.jvm.functions.Function0;

public final class BrazeContentCardSupplier implements Function0 {
    public final int caseIndex;

    public BrazeContentCardSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazePushReceiver.Companion.v();
            case 1:
                return Braze.q();
            case 2:
                return com.braze.storage.e0_2.Q();
            // Every index other than 0, 1 and 2 falls here, so both 3 and 7 reach
            // BrazeContentCardsManager.a().
            default:
                return BrazeContentCardsManager.a();
        }
    }
}
