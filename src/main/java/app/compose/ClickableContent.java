/*
 * Restartable composable body that replays one handle draw call, forwarding the captured click
 * callback, modifier and enabled flag to SelectionHandles.handleBody together with recomputed
 * change flags.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickableContent implements Function2 {



    public final int changedFlags;

    public final Function0 onClick;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean enabled;

    public ClickableContent(
            int changedFlags,
            Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            boolean enabled)
    {

        this.changedFlags = changedFlags;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        Composer composer = (Composer) p0;

        ((Integer) p1).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags converts them, and
        // the incoming Integer is only null-checked by the getClass call above.
        int changed = runtime.ComposeRuntimeUtils.updateChangedFlags(1 | this.changedFlags);
        SelectionHandles.handleBody(changed, composer, this.onClick, this.modifier, this.enabled);
        return Unit.INSTANCE;
    }
}
