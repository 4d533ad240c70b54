/*
 * Stores the arguments of a button slot composable and replays them through
 * ButtonComposable.renderSlot when invoked with a Composer.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composition.RecomposeScopes;
import interaction.InteractionSource;
import layout.ColumnScope;
import androidx.compose.ui.Modifier;

public final class IconBinder implements Function2 {
    public final InteractionSource state;

    public final Function0 onClick;

    public final Modifier modifier;

    public final boolean enabled;

    public final ShapeSet shape;

    public final ColumnScope colors;

    /**
     * The final int is accepted but not kept.
     */
    public IconBinder(InteractionSource state, Function0 onClick, Modifier modifier, boolean enabled, ShapeSet shape, ColumnScope colors, int ignore) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object comp, Object param) {
        Composer composer = (Composer) comp;
        ((Integer) param).intValue();
        // A fixed changed-flags mask is used on every call; the param argument is only unboxed.
        int changed = RecomposeScopes.updateChangedFlags(12582919);
        // Arguments follow constructor order; shape is a ShapeSet and colors a ColumnScope, as
        // renderSlot's parameter types require.
        ButtonComposable.renderSlot(this.state, this.onClick, this.modifier, this.enabled, this.shape, this.colors, composer, changed);
        return Unit.INSTANCE;
    }
}
