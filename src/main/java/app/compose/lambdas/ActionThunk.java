/*
 * Holds four unrelated no-argument actions in one Function0, with kind fixed at construction
 * picking which one invoke runs. The fields first and second carry the captured values, and invoke
 * casts them to the types that kind expects. A kind paired with values of the wrong types fails
 * with a ClassCastException only when invoked, not when built.
 */
package app.compose.lambdas;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.navigation.NavBackStackEntry;
import app.navigation.NavigationState;

import com.tellania.app.ui.login.ActLoginExecution;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionThunk implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    public ActionThunk(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SheetState sheetState = (SheetState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                // Asks the sheet's drag state whether moving to PartiallyExpanded is allowed, and
                // launches the OptionResource coroutine only on approval; TRUE is returned either
                // way.
                if (sheetState.draggableState.confirmChange.invoke(ScrollMetrics.PartiallyExpanded).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, new OptionResource(sheetState, null), 3);
                }
                return Boolean.TRUE;
            case 1:
                // Kind 1 passes a fixed false, -1 and 12 around the captured string.
                ActLoginExecution.finishWithResult((ActLoginExecution) this.first, false, -1, (String) this.second, 12);
                return Unit.INSTANCE;
            case 2:
                return NavigationState.EntryHandler.onEntry((NavigationState.EntryHandler) this.first, (NavBackStackEntry) this.second);
            // Any kind other than 0, 1 or 2 lands here, so first must then be a Class.
            default:
                Class eventClass = (Class) this.first;
                return com.braze.events.EventMessenger.b(eventClass, this.second);
        }
    }
}
