/*
 * Handles an expand request: asks the sheet's anchor state whether a change to Expanded is allowed
 * and, only if so, launches ExpandIfNeededBody on the scope for the target sheet.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class ExpandIfNeeded implements Function0 {
    public final SheetState sheetState;

    public final CoroutineScope scope;

    public final SheetState target;

    public ExpandIfNeeded(SheetState controller, CoroutineScope scope, SheetState controller2) {
        this.sheetState = controller;
        this.scope = scope;
        this.target = controller2;
    }

    @Override
    public final Object invoke() {
        if (((Boolean) this.sheetState.anchorState.confirmChange.invoke(ScrollMetrics.Expanded)).booleanValue()) {
            ExpandIfNeededBody body = new ExpandIfNeededBody(this.target, null);
            CoroutineLauncher.launch(this.scope, null, body, 3);
        }
        // Reports true whether or not the change was confirmed.
        return Boolean.TRUE;
    }
}
