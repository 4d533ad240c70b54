/*
 * Replays a vector icon composable: invoke casts its first argument to the Composer and calls
 * IconComposable.renderVector with the stored image, label, modifier and seed.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composition.RecomposeScopes;
import androidx.compose.ui.Modifier;
import vector.ImageVector;

public final class LabelComposable implements Function2 {
    public final ImageVector text;

    public final String label;

    public final Modifier modifier;

    public final long seed;

    public final int flags;

    public final int extraFlags;

    public LabelComposable(ImageVector text, String label, Modifier modifier, long seed, int flags, int extraFlags) {
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.seed = seed;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object comp, Object param) {
        Composer composer = (Composer) comp;
        ((Integer) param).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, e.g. 6 becomes 7; extraFlags
        // goes to renderVector separately and unchanged.
        int changed = RecomposeScopes.updateChangedFlags(this.flags | 1);
        IconComposable.renderVector(this.text, this.label, this.modifier, this.seed, composer, changed, this.extraFlags);
        return Unit.INSTANCE;
    }
}
