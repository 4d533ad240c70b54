/*
 * Captures the arguments of a sheet content composable and, when invoked with a Composer, calls
 * SheetContentComposable.render with them.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composition.RecomposeScopes;
import androidx.compose.ui.Modifier;

public final class SheetContentLambda implements Function2 {
    public final boolean enabled;

    public final Function0 onDismiss;

    public final Modifier modifier;

    public final boolean tonal;

    public final ColorSet colors;

    /**
     * The trailing int is accepted but not stored.
     */
    public SheetContentLambda(boolean enabled, Function0 onDismiss, Modifier modifier, boolean tonal, ColorSet colors, int ignore) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.tonal = tonal;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object comp, Object param) {
        Composer composer = (Composer) comp;
        ((Integer) param).intValue();
        // The constant mask 385 is used on every call, independent of the stored values and of the
        // unboxed param.
        int changed = RecomposeScopes.updateChangedFlags(385);
        SheetContentComposable.render(this.enabled, this.onDismiss, this.modifier, this.tonal, this.colors, composer, changed);
        return Unit.INSTANCE;
    }
}
