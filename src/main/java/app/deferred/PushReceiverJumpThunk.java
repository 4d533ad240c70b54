/*
 * Defers one of two argument-free calls. Kind 0 calls BrazePushReceiver.Companion.j, and every
 * other kind calls com.braze.support.j_2.a. invoke returns the result.
 */
package app.deferred;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class PushReceiverJumpThunk implements Function0 {
    public final int kind;

    public PushReceiverJumpThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.j();
            default:
                return com.braze.support.j_2.a();
        }
    }
}
