/*
 * Composable lambda that calls applyPainter with the stored painter and shape. The stored flags
 * get their lowest bit forced on with flags | 1 and then pass through updateChangedFlags.
 */
package app.compose3;

import androidx.compose.runtime.Composer;

import app.compose.Painter;
import app.composable.ComposableLambda;
import runtime.ComposeRuntimeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterComposable implements Function2 {
    public final Painter painter;
    public final ComposableLambda shape;
    public final int flags;

    public PainterComposable(Painter imagePainter, ComposableLambda innerShape, int flags) {
        painter = imagePainter;
        shape = innerShape;
        this.flags = flags;
    }

    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        ErrorAction.applyPainter(painter, shape, composer, ComposeRuntimeUtils.updateChangedFlags(flags | 1));
        final Object currentUnit = Unit.INSTANCE;

        return currentUnit;
    }
}
