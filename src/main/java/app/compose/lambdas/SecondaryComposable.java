/*
 * Replays a painter-based icon composable: invoke casts its first argument to the Composer and
 * calls IconComposable.renderPainter with the stored painter, label, modifier and color.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composition.RecomposeScopes;
import painter.Painter;
import androidx.compose.ui.Modifier;

public final class SecondaryComposable implements Function2 {
    public final Painter source;

    public final String label;

    public final Modifier modifier;

    public final long color;

    public final int flags;

    public SecondaryComposable(Painter source, String label, Modifier modifier, long color, int flags) {
        this.source = source;
        this.label = label;
        this.modifier = modifier;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object comp, Object param) {
        Composer composer = (Composer) comp;
        ((Integer) param).intValue();
        // Flags are ORed with 1 before updateChangedFlags, so bit 0 is always set, e.g. 4 becomes
        // 5.
        int changed = RecomposeScopes.updateChangedFlags(this.flags | 1);
        IconComposable.renderPainter(this.source, this.label, this.modifier, this.color, composer, changed);
        return Unit.INSTANCE;
    }
}
