/*
 * Defers one of three actions on a stored target. Two are static calls that take the target as a
 * string; for any other kind, the action clears the pending event held by a JoinActivity's view
 * model.
 */
package dorderel;

import com.tellania.app.ui.join.JoinActivity;
import com.braze.BrazeUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PendingJoinCall implements Function0 {
    public final int kind;
    public final Object target;
    public PendingJoinCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: return BrazeUser.z((String)target);
            case 1: return com.braze.support.f_2.a((String)target);
            // Here target must be a JoinActivity. Its view model's pendingEvent is set to null,
            // and Unit is returned so the Function0 still yields a value.
            default: {
                JoinActivity activity = (JoinActivity)target;
                int defaultFlag = JoinActivity.DEFAULT_FLAG;
                activity.getViewModel().pendingEvent.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
