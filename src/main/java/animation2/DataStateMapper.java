/*
 * Casts its argument to DialogResult without reading it and returns a new StateDisposer with id 0
 * for the captured BooleanState, so each call gets its own disposer.
 */
package animation2;

import kotlin.jvm.functions.Function1;

import runtime.DialogResult;

public final class DataStateMapper implements Function1 {
    public final BooleanState state;

    public DataStateMapper(BooleanState booleanState) {
        this.state = booleanState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogResult result = (DialogResult) obj;
        return new StateDisposer(this.state, 0);
    }
}
