/*
 * Runs the wrapped action only when skip is false, and returns Unit whether or not it ran.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvoke implements Function0 {
    public final boolean skip;
    public final Function0 action;

    public ConditionalInvoke(Function0 action, boolean skip) {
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
