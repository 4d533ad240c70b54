/*
 * A Function0 whose mode, fixed at construction, decides how the wrapped action is used.
 */
package app.callback2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredCallback implements Function0 {
    public final int mode;
    public final Function0 action;

    public DeferredCallback(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 runs the action and returns Unit, dropping the action's own result; every
            // other mode returns the result of com.braze.t_2.a on the action.
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                return com.braze.t_2.a(this.action);
        }
    }
}
