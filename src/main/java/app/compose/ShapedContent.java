/*
 * Restartable body that calls SelectionHandles.handle again with every captured argument: state,
 * enabled flag, direction, inverted flag, packed color, elevation and modifier. The incoming
 * Integer is only null-checked, and the stored change flags get their lowest bit set before
 * updateChangedFlags converts them, so the handle composes again from the same inputs.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapedContent implements Function2 {


    public final HandleState state;

    public final boolean enabled;

    public final textlayout.Direction shape;

    public final boolean inverted;

    public final long color;

    public final float elevation;

    public final androidx.compose.ui.Modifier modifier;

    public final int changedFlags;

    public ShapedContent(
            HandleState state,
            boolean enabled,
            textlayout.Direction shape,
            boolean inverted,
            long color,
            float elevation,
            androidx.compose.ui.Modifier modifier,
            int changedFlags)
    {

        this.state = state;
        this.enabled = enabled;
        this.shape = shape;
        this.inverted = inverted;
        this.color = color;
        this.elevation = elevation;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        Composer composer = (Composer) p0;

        ((Integer) p1).getClass();
        int changed = runtime.ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
        SelectionHandles.handle(this.state, this.enabled, this.shape, this.inverted, this.color, this.elevation, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
