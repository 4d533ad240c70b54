/*
 * Captures every argument of a button composable so the call can be replayed as a two-argument
 * composable lambda. invoke casts its first argument to the Composer, unboxes the second, which
 * has no further effect, and calls ButtonComposable.render with the stored values and a
 * changed-flags mask.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composition.RecomposeScopes;
import app.compose.lambdas.ColorPalette;
import graphics.ShapeSpec;
import interaction.InteractionSource;
import style.BorderSpec;
import androidx.compose.ui.Modifier;

public final class ComponentBinder implements Function2 {
    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier modifier;

    public final long color;

    public final ColorPalette colors;

    public final BorderSpec border;

    public final ShapeSpec shape;

    public final long contentColor;

    public final float minWidth;

    public final float minHeight;

    public final InteractionSource interaction;

    /**
     * The trailing int is accepted but not stored.
     */
    public ComponentBinder(boolean enabled, Function0 onClick, Modifier modifier, long color, ColorPalette colors, BorderSpec border, ShapeSpec shape, long contentColor, float minWidth, float minHeight, InteractionSource interaction, int ignore) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.colors = colors;
        this.border = border;
        this.shape = shape;
        this.contentColor = contentColor;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.interaction = interaction;
    }

    @Override
    public final Object invoke(Object comp, Object param) {
        Composer composer = (Composer) comp;
        ((Integer) param).intValue();
        // The same constant mask is used on every call, independent of the incoming param.
        int changed = RecomposeScopes.updateChangedFlags(805306417);
        // Order must match render's parameters exactly, since several share a type: color and
        // contentColor are both long, minWidth and minHeight both float, and a swap would still
        // compile.
        ButtonComposable.render(this.enabled, this.onClick, this.modifier, this.color, this.colors, this.border, this.shape, this.contentColor, this.minWidth, this.minHeight, this.interaction, composer, changed);
        return Unit.INSTANCE;
    }
}
