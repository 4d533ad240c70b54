/*
 * Restartable body that calls SelectionHandles.popup again with the captured state, alignment and
 * composable content. It passes the stored change flags with their lowest bit set through
 * updateChangedFlags, and only null-checks the incoming Integer.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {


    public final HandleState state;

    public final ui.AlignmentSpec modifier;

    public final lambdas.ComposableLambda style;

    public final int changedFlags;

    public ComposeContent(HandleState state, ui.AlignmentSpec modifier, lambdas.ComposableLambda style, int changedFlags)
    {
        this.state = state;
        this.modifier = modifier;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int changed = runtime.ComposeRuntimeUtils.updateChangedFlags(1 | this.changedFlags);
        SelectionHandles.popup(this.state, this.modifier, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
