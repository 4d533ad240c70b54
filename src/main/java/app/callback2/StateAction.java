/*
 * A composable content lambda that, when Compose invokes it with a Composer, renders
 * SheetContent.ModalBottomSheetContent with the JoinViewModel, a flag and five callbacks captured
 * at construction.
 */
package app.callback2;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateAction implements Function2 {
    public final JoinViewModel state;
    public final boolean flag;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onResume;
    public final Function0 onPause;
    public final Function0 onDismiss;

    /**
     * The final flags argument is accepted but not kept.
     */
    public StateAction(JoinViewModel state, boolean flag, Function0 onStart, Function0 onStop, Function0 onResume, Function0 onPause, Function0 onDismiss, int flags) {
        this.state = state;
        this.flag = flag;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer it = (Composer) o;
        int intValue = ((Integer) o2).intValue();
        // The incoming int is unboxed but not forwarded; the changed-flags value comes from
        // ComposeRuntimeUtils.changedFlags(1) instead.
        SheetContent.ModalBottomSheetContent(state, flag, onStart, onStop, onResume, onPause, onDismiss, it, ComposeRuntimeUtils.changedFlags(1));
        return Unit.INSTANCE;
    }
}
