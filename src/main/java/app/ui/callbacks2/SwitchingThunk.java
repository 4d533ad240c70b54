/*
 * Offers five deferred actions behind one Function0, chosen by kind: end a login execution,
 * measure a tracker's range, two static forwards, or run another Function0 and return Unit.
 */
package app.ui.callbacks2;

import com.tellania.app.ui.login.ActLoginExecution;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.lazy.ProgressTracker;

public final class SwitchingThunk implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchingThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ActLoginExecution.finishExecution((ActLoginExecution) target, false, -1, null, 28);
                return Unit.INSTANCE;
            case 1:
                {
                    ProgressTracker tracker = (ProgressTracker) target;
                    // Subtracts start from end in the range's own numeric type, then casts the
                    // result to float; for example, start 2 and end 10 give 8.0. A reversed range
                    // gives a negative width.
                    return (float) (tracker.range.getEnd() - tracker.range.getStart());
                }
            case 2:
                return com.braze.events.EventMessenger.b((Class) target);
            case 3:
                return com.braze.managers.r_2.e((com.braze.models.l_2) target);
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
