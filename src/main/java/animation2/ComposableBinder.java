/*
 * When Compose invokes it with a composer, calls BooleanState.animateTo for the captured target
 * state and passes on the captured changed flags.
 */
package animation2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;

public final class ComposableBinder implements Function2 {
    public final BooleanState state;
    public final Object targetState;
    public final int changedFlags;

    public ComposableBinder(BooleanState booleanState, Object obj, int i) {
        this.state = booleanState;
        this.targetState = obj;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is ORed in before conversion, so captured flags of 6 become 7, and odd flags
        // stay the same.
        int changedInstance = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
        this.state.animateTo(this.targetState, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
