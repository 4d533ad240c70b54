/*
 * Wraps a Function0 so that invoking the wrapper runs it and returns Unit; SearchStateAction hands
 * onApply one that wraps onResult.
 */
package app.raltadex.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
