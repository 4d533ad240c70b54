/*
 * Wraps one of three parameterless static calls from Braze, BrazeUser or d_2, chosen by kind.
 * Values above 1 and negative values all select the d_2 call.
 */
package dorderel;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.support.d_2;

import kotlin.jvm.functions.Function0;

public final class PendingUserCall implements Function0 {
    public final int kind;
    public PendingUserCall(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Braze.b0();
            case 1: return BrazeUser.O();
            default: return d_2.b();
        }
    }
}
