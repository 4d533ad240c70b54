/*
 * Composed modifier that reads the current color from the LocalColors composition local and clips
 * with a CircleDrawBlock built from that color. The block is remembered and rebuilt only when the
 * color changes or the slot is still empty, and the clip is chained after the receiver modifier.
 */
package app.compose3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.compose.ColorLocals;
import app.compose.ColorScheme;
import app.draw.ClipModifier;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class ClipModifierFactory implements ComposableFunction3 {
    public ClipModifierFactory() {
    }

    public final Object invoke(Object o, Object o2, Object o3) {
        final Modifier $this$composed = (Modifier)o;
        final Composer $composer = (Composer)o2;
        ((Integer)o3).intValue();
        $composer.o(-2126899193);
        final long color = ((ColorScheme)$composer.consume(ColorLocals.LocalColors)).color;

        // Remembered values are matched by the order of calls, so changed and rememberedValue must
        // run on every composition in this same sequence.
        final boolean changed = $composer.changed(color);
        Object rememberedValue = $composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new CircleDrawBlock(color);
            $composer.updateRememberedValue(rememberedValue);
        }

        final Function1 function = (Function1)rememberedValue;
        Modifier resultModifier = ClipModifier.clip(Modifier.Companion, function);
        resultModifier = $this$composed.then(resultModifier);

        $composer.l();

        return resultModifier;
    }
}
