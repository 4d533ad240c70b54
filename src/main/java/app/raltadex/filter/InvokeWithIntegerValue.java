/*
 * Acts as a callback without arguments that boxes a captured int and passes it to onValue, so
 * value 2 arrives as Integer 2.
 */
package app.raltadex.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithIntegerValue implements Function0 {
    public final Function1 onValue;
    public final int value;

    /**
     * The int comes before the callback in this constructor.
     */
    public InvokeWithIntegerValue(int value, Function1 onValue) {
        this.onValue = onValue;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer integer = this.value;
        this.onValue.invoke(integer);
        return Unit.INSTANCE;
    }
}
