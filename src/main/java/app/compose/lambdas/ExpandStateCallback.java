/*
 * Chooses an action from the sheet's current anchor value: ordinal 1 calls onFinish directly,
 * ordinal 2 launches ExpandSheetBody, and any other ordinal launches ShowSheetBody on the given
 * scope.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import composition.SnapshotMutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class ExpandStateCallback implements Function0 {
    public final SheetState sheetState;

    public final Function0 onFinish;

    public final CoroutineScope scope;

    public ExpandStateCallback(SheetState controller, Function0 onFinish, CoroutineScope scope) {
        this.sheetState = controller;
        this.onFinish = onFinish;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        SheetState state = this.sheetState;
        // The branches depend on ScrollMetrics' declaration order; reordering its constants
        // changes which branch runs.
        int ordinal = ((ScrollMetrics) ((SnapshotMutableState) state.anchorState.currentState).getValue()).ordinal();
        if (ordinal != 1) {
            CoroutineScope launchScope = this.scope;
            if (ordinal != 2) {
                CoroutineLauncher.launch(launchScope, null, new ShowSheetBody(state, null), 3);
            } else {
                CoroutineLauncher.launch(launchScope, null, new ExpandSheetBody(state, null), 3);
            }
        } else {
            this.onFinish.invoke();
        }
        return Unit.INSTANCE;
    }
}
