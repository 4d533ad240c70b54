/*
 * Acts as a Kotlin no-argument function that uses a fixed case number to pick one of two static
 * calls, or returns Unit.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrazePushSupplier implements Function0 {
    public final int caseIndex;

    public BrazePushSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazePushReceiver.Companion.q();
            case 1:
                return Braze.F1();
            // Any index but 0 or 1 calls nothing and returns Unit.INSTANCE, which is Kotlin's
            // single no-result value.
            default:
                return Unit.INSTANCE;
        }
    }
}
