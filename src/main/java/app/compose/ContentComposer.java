/*
 * Captures the arguments of a selectionHandle composable call so Compose can invoke it again, with
 * the composer it passes as the first argument.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeRuntimeUtils;

import style.ResolvedDirection;

public final class ContentComposer implements Function2 {
    public final boolean visible;
    public final ResolvedDirection handleState;
    public final TextSelectionManager textState;
    public final int changedFlags;

    public ContentComposer(boolean visible, ResolvedDirection handleState, TextSelectionManager textState, int changedFlags) {
        this.visible = visible;
        this.handleState = handleState;
        this.textState = textState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // The flags are recomputed from the value captured at construction with bit 0 forced on,
        // not from the integer passed to invoke.
        int flags = ComposeRuntimeUtils.updateChangedFlags(this.changedFlags | 1);
        SelectionHandleComposables.selectionHandle(this.visible, this.handleState, this.textState, composer, flags);
        return Unit.INSTANCE;
    }
}
