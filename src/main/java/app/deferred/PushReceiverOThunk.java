/*
 * Defers one of two argument-free calls. Kind 0 calls BrazePushReceiver.Companion.o, and every
 * other kind calls com.braze.support.k_2.b. invoke returns the result.
 */
package app.deferred;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class PushReceiverOThunk implements Function0 {
    public final int kind;

    public PushReceiverOThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.o();
            default:
                return com.braze.support.k_2.b();
        }
    }
}
