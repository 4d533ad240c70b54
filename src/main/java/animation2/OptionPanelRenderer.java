/*
 * Stores every argument of Option.PresetAction. When Compose invokes it with a composer, it calls
 * that function again with the same state, item, start and end values and animation spec.
 */
package animation2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;

public final class OptionPanelRenderer implements Function2 {
    public final BooleanState state;
    public final BooleanState.Item item;
    public final Float startValue;
    public final Float endValue;
    public final TypedAnimationSpec animationSpec;
    public final int changedFlags;

    public OptionPanelRenderer(BooleanState booleanState, BooleanState.Item item, Float startValue, Float endValue, TypedAnimationSpec typedAnimationSpec, int i) {
        this.state = booleanState;
        this.item = item;
        this.startValue = startValue;
        this.endValue = endValue;
        this.animationSpec = typedAnimationSpec;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is ORed into the captured flags before updateChangedFlags, so flags of 4
        // become 5, and odd flags are passed through unchanged.
        int changedInstance = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
        Option.PresetAction(this.state, this.item, this.startValue, this.endValue, this.animationSpec, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
