/*
 * Reports the opposite of a captured boolean to $callback. Because $value is fixed at
 * construction, an instance built with true passes false on every call.
 */
package app.velvefen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegateToggleAction implements Function0 {
    public final Function1 $callback;
    public final boolean $value;

    public NegateToggleAction(boolean value, Function1 callback) {
        this.$callback = callback;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        this.$callback.invoke(!this.$value);
        return Unit.INSTANCE;
    }
}
