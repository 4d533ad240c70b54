/*
 * Function0 that uses a fixed case number to pick one of four static calls and returns that call's
 * result unchanged from invoke.
 */
package app.deferred;

import com.braze.push.NotificationTrampolineActivity;

import kotlin.jvm.functions.Function0;

public final class StorageCommunicationSupplier implements Function0 {
    public final int caseIndex;

    public StorageCommunicationSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return NotificationTrampolineActivity.c();
            case 1:
                return com.braze.storage.e0_2.h();
            case 2:
                return com.braze.communication.dust.g_2.a();
            // Every index except 0, 1 and 2 ends here.
            default:
                return com.braze.managers.m_2.c();
        }
    }
}
