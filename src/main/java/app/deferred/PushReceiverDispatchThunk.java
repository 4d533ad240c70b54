/*
 * Defers one of three argument-free calls chosen by kind. Kinds 0 and 1 call Braze library
 * statics. Any other kind constructs a new supplier.SuppliedValue on each invoke.
 */
package app.deferred;

import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class PushReceiverDispatchThunk implements Function0 {
    public final int kind;

    public PushReceiverDispatchThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.f();
            case 1:
                return BrazeUser.Y();
            default:
                return new supplier.SuppliedValue();
        }
    }
}
