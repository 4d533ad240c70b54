/*
 * Hides a bottom sheet on request, but only if the sheet's drag state approves a move to Hidden.
 * It then launches the CommandScheme coroutine in the captured scope, and when that job completes,
 * AdMediator receives the sheet and the onHidden callback.
 */
package app.compose.lambdas;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissLauncher implements Function0 {
    public final /* synthetic */ SheetState sheetState;
    public final /* synthetic */ CoroutineScope scope;
    public final /* synthetic */ Function0 onHidden;

    /**
     * The constructor takes onHidden before scope, the reverse of the field order.
     */
    public SheetDismissLauncher(SheetState sheetState, Function0 onHidden, CoroutineScope scope) {
        this.sheetState = sheetState;
        this.scope = scope;
        this.onHidden = onHidden;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SheetState sheetState = this.sheetState;
        // A vetoed change does nothing: no coroutine starts and onHidden is not reached.
        if (sheetState.draggableState.confirmChange.invoke(ScrollMetrics.Hidden).booleanValue()) {
            CommandScheme commandScheme = new CommandScheme(sheetState, null);
            CoroutineScope coroutineScope = this.scope;
            CoroutineLauncher.launch(coroutineScope, null, commandScheme, 3).onComplete(new AdMediator(sheetState, this.onHidden));
        }
        return Unit.INSTANCE;
    }
}
