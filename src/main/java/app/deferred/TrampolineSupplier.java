/*
 * Function0 whose invoke runs one of four static calls and returns the call's result as Object.
 * The call is chosen by the case number fixed at construction.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.NotificationTrampolineActivity;

import kotlin.jvm.functions.Function0;

public final class TrampolineSupplier implements Function0 {
    public final int caseIndex;

    public TrampolineSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return NotificationTrampolineActivity.a();
            case 1:
                return Braze.g();
            case 2:
                return com.braze.storage.e0_2.c();
            // Index 3 and all unlisted values take this branch.
            default:
                return com.braze.managers.m_2.y();
        }
    }
}
