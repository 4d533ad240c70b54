/*
 * Runs a captured action and gives a fixed result chosen by kind: TRUE for kind 0, Unit for any
 * other kind. The action's own return value is always discarded.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitThunk implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function0 action;

    public UnitThunk(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Boolean.TRUE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
