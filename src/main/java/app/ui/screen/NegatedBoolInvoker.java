/*
 * Invoking it calls the captured function with the negation of the captured value, so false sends
 * Boolean.TRUE, and then returns Unit.
 */
package app.ui.screen;

import kotlin.jvm.functions.Function1;

public final class NegatedBoolInvoker implements kotlin.jvm.functions.Function0 {
    public final Function1 function;
    public final boolean value;

    public NegatedBoolInvoker(boolean value, Function1 function) {
        this.function = function;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        boolean negated = !this.value;
        this.function.invoke(Boolean.valueOf(negated));
        return kotlin.Unit.INSTANCE;
    }
}
