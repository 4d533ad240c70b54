/*
 * Handles a hide request for a bottom sheet with two outcomes. If the sheet is fully expanded and
 * has a PartiallyExpanded anchor, it steps down to that state instead of hiding. Otherwise it
 * launches the hide coroutine and runs onHidden through a MultiCallback when that job completes.
 * All coroutines run in the captured scope.
 */
package app.compose.lambdas;

import app.callback.MultiCallback;
import app.compose.animation.AnimatedValue;
import app.compose.runtime.SnapshotState;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetHideLauncher implements Function0 {
    public final /* synthetic */ SheetState sheetState;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ AnimatedValue animatedValue;
    public final /* synthetic */ Function0 onHidden;

    public SheetHideLauncher(SheetState sheetState, CoroutineScope scope, AnimatedValue animatedValue, Function0 onHidden) {
        this.sheetState = sheetState;
        this.scope = scope;
        this.animatedValue = animatedValue;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SheetState sheetState = this.sheetState;
        // The current settled value is read here, not the target value.
        ScrollMetrics current = (ScrollMetrics) ((SnapshotState) sheetState.draggableState.currentValue).getValue();
        ScrollMetrics expanded = ScrollMetrics.Expanded;
        CoroutineScope coroutineScope = this.scope;
        // Both coroutines start at once in the same scope, one driving animatedValue and one
        // moving the sheet to PartiallyExpanded; onHidden is never called on this path.
        if (current == expanded && sheetState.draggableState.anchors().hasAnchor(ScrollMetrics.PartiallyExpanded)) {
            CoroutineLauncher.launch(coroutineScope, null, new InternalViewableImpression(this.animatedValue, null), 3);
            CoroutineLauncher.launch(coroutineScope, null, new PartialExpandTask(sheetState, null), 3);
        } else {
            // Completion runs onHidden whether the job ends normally or not, if onComplete fires
            // on every ending.
            CoroutineLauncher.launch(coroutineScope, null, new AdMuteView(sheetState, null), 3).onComplete(new MultiCallback(this.onHidden, 1));
        }
        return Unit.INSTANCE;
    }
}
