/*
 * Selects one of four static calls by the case number stored at construction and runs it on every
 * invoke, returning the result as Object.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class BrazeStorageSupplier implements Function0 {
    public final int caseIndex;

    public BrazeStorageSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazePushReceiver.Companion.k();
            case 1:
                return Braze.a1();
            case 2:
                return com.braze.storage.e0_2.N();
            // Reached by every index except 0, 1 and 2, negative ones included.
            default:
                return com.braze.managers.l0_2.a();
        }
    }
}
