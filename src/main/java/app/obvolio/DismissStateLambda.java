/*
 * Dismiss callback that sets the visible state to false and then calls the supplied onDismiss.
 */
package app.obvolio;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissStateLambda implements Function0 {
    public final MutableState visibleState;
    public final Function0 onDismiss;

    public DismissStateLambda(MutableState visibleState, Function0 onDismiss) {
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The state is hidden before onDismiss runs, so the callback already sees false.
        visibleState.setValue(Boolean.FALSE);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
