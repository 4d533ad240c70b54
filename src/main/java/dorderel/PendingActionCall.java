/*
 * Wraps one of three parameterless calls in a Kotlin Function0 so the call can run later. The int
 * set at construction picks which call invoke makes.
 */
package dorderel;

import com.braze.Braze;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

import app.deferred.BrazePushSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingActionCall implements Function0 {
    public final int kind;
    public PendingActionCall(int kind) { this.kind = kind; }
    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are exact matches. Any other value, including a negative one, falls to the
        // BrazeActionParser call.
        switch (kind) {
            case 0: return Braze.I0();
            case 1: return Unit.INSTANCE;
            default: return BrazeActionParser.e();
        }
    }

    // Always selects the no-op case; the argument is not kept.
    public PendingActionCall(BrazePushSupplier supplier) { this.kind = 1; }
}
