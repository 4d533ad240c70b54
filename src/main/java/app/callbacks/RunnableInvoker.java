/*
 * Adapts a no-argument action to a one-argument callback: the argument is cast to Position, which
 * throws for other types, then the stored action runs and Unit is returned.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.braze.delegates.InAppMessageSupplierA;
import pointer.Position;

public final class RunnableInvoker implements Function1 {
    public final InAppMessageSupplierA action;

    public RunnableInvoker(InAppMessageSupplierA action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object descriptor) {
        Position pos = (Position) descriptor;
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
