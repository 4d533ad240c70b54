/*
 * Defers one of two argument-free static calls into the Braze library behind Function0. Kind 0
 * selects BrazePushReceiver.Companion.m, and any other kind selects Braze.a.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class BrazeDefaultThunk implements Function0 {
    public final int kind;

    public BrazeDefaultThunk(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazePushReceiver.Companion.m();
            default:
                return Braze.a();
        }
    }
}
