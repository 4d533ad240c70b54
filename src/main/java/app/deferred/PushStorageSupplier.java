/*
 * Chooses one of four static calls by the case number fixed in the constructor and returns the
 * call's result from each invoke.
 */
package app.deferred;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class PushStorageSupplier implements Function0 {
    public final int caseIndex;

    public PushStorageSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazePushReceiver.Companion.b();
            case 1:
                return com.braze.storage.e0_2.R();
            case 2:
                return com.braze.communication.dust.c_2.a();
            // Index 3 and any value not listed above reach this call.
            default:
                return com.braze.managers.m_2.t();
        }
    }
}
