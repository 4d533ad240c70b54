/*
 * Acts as a callback without arguments that passes the opposite of a captured boolean to onValue,
 * so a flag of true sends false.
 */
package app.raltadex.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithNegatedFlag implements Function0 {
    public final Function1 onValue;
    public final boolean flag;

    public InvokeWithNegatedFlag(boolean flag, Function1 onValue) {
        this.onValue = onValue;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // The captured flag is final, so each call sends the same negated value.
        Boolean negated = !this.flag;
        this.onValue.invoke(negated);
        return Unit.INSTANCE;
    }
}
