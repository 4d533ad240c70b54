/*
 * Composed modifier that makes an element draggable along the orientation held in the metric
 * state. It reads the layout direction and remembers a ResponseCallback keyed on the state. A
 * ScrollCallbackImpl is created once around the state made from that callback, and a
 * ScrollDragHandler is remembered, keyed on that callback object and the state. draggable then
 * receives the handler, the current orientation, an enabled flag and a direction flag.
 */
package app.compose3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.callbacks.Orientation;
import app.callbacks.ScrollCallback;
import app.callbacks.ScrollCallbackImpl;
import app.callbacks.ScrollModifiers;
import app.callbacks.ScrollSource;
import app.datamodels.LayoutDirection;
import kotlin.jvm.functions.Function3;
import app.home.ResponseCallback;
import app.platform.CompositionLocals;
import app.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class StateModifierFactory implements ComposableFunction3 {
    public final MetricResource state;
    public final boolean enabled;

    public StateModifierFactory(MetricResource scrollState, boolean greaterThan) {
        state = scrollState;
        enabled = greaterThan;
    }

    public final Object invoke(Object o, Object o2, Object o3) {
        final MutableState orientation = state.orientation;
        final Modifier $this$composed = (Modifier)o;
        final Composer $composer = (Composer)o2;
        ((Integer)o3).intValue();
        $composer.o(-2137546592);

        final Object consumed = $composer.consume(CompositionLocals.LocalLayoutDirection);
        boolean flipRequired;

        if (consumed == LayoutDirection.Rtl) {
            flipRequired = true;
        } else {
            flipRequired = false;
        }

        // False only for a horizontal orientation in a right-to-left layout. Horizontal with Rtl
        // gives false, while Vertical with Rtl or Horizontal with Ltr gives true.
        final boolean then = ((Orientation)(((MutableStateValue)orientation).getValue())) == Orientation.Vertical || !flipRequired;
        final boolean changed = $composer.changed(state);
        Object rememberedValue = $composer.rememberedValue();
        final Object empty = Composer.Companion.getEmpty();

        if (changed || rememberedValue == empty) {
            rememberedValue = new ResponseCallback(state, 1);

            $composer.updateRememberedValue(rememberedValue);
        }
        final MutableState updatedCallback = androidx.compose.runtime.l_2.g((Function1)rememberedValue, $composer);

        rememberedValue = $composer.rememberedValue();
        // Created only while the slot is empty, and built around the updatedCallback object rather
        // than the callback itself.
        if (rememberedValue == empty) {
            final ScrollCallbackImpl callback = new ScrollCallbackImpl(new ScrollSource(updatedCallback, 0));
            $composer.updateRememberedValue(callback);
            rememberedValue = callback;
        }

        final ScrollCallback scrollCallback = (ScrollCallback) rememberedValue;
        // The | makes both changed calls run every time, so the slot sequence stays fixed.
        final boolean callbackChanged = $composer.changed(scrollCallback) | $composer.changed(state);

        Object rememberedValue2 = $composer.rememberedValue();

        if (callbackChanged || rememberedValue2 == empty) {
            rememberedValue2 = new ScrollDragHandler(scrollCallback, state);

            $composer.updateRememberedValue(rememberedValue2);
        }

        // Dragging is enabled only when enabled is set and state.end is non-zero; for example, end
        // 0f disables it even when enabled is true.
        final Modifier resultModifier = ScrollModifiers.draggable((ScrollDragHandler) rememberedValue2,
                ((Orientation)(((MutableStateValue)orientation).getValue())),
                ((!enabled || ((FloatState)state.end).value() == 0.0f) ? false : true),
                then);

        $composer.l();

        return resultModifier;
    }
}
