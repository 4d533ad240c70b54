/*
 * When invoked, passes the opposite of the captured boolean to the captured one-argument function,
 * so true sends Boolean.FALSE, and then returns Unit.
 */
package app.ui.screen;

public final class NegatedBoolAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 function;
    public final boolean value;

    public NegatedBoolAction(boolean value, kotlin.jvm.functions.Function1 function) {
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
