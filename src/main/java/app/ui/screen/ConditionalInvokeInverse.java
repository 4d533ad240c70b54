/*
 * Runs the wrapped action only when skip is false, and returns Unit in both cases, so a true skip
 * makes the call do nothing.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeInverse implements Function0 {
    public final boolean skip;
    public final Function0 action;

    public ConditionalInvokeInverse(Function0 action, boolean skip) {
        this.skip = skip;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!this.skip) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
