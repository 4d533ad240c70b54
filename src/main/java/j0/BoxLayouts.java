/*
 * Forwards to foundation's Box helpers: one composes a Box with no children, the other gives the
 * measure policy that places a Box's children by an alignment.
 */
package j0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stand-in for foundation's BoxKt: d is the Box measure policy for an alignment, a an empty Box. */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /**
     * changed is the composer's change mask, passed on untouched.
     */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    /**
     * When propagateMinConstraints is true, the Box's minimum size is passed on to its children.
     */
    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
