/*
 * Runs a guarded action at most once through a shared done flag. If
 * PhoneVerificationScreen.readFlagState reports the enabled state as true, the action runs at
 * once. Otherwise the seven captured pieces go into a VerificationCheckHandler, which is passed to
 * onResult to handle the rest.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GuardedOnceAction implements Function0 {
    public final Function0 onAction;
    public final Function1 onResult;
    public final MutableState doneState;
    public final MutableState enabledState;
    public final MutableState startedState;
    public final MutableState cancelState;
    public final MutableState finishedState;

    public GuardedOnceAction(
        Function0 onAction,
        Function1 onResult,
        MutableState doneState,
        MutableState enabledState,
        MutableState startedState,
        MutableState cancelState,
        MutableState finishedState) {
        this.onAction = onAction;
        this.onResult = onResult;
        this.doneState = doneState;
        this.enabledState = enabledState;
        this.startedState = startedState;
        this.cancelState = cancelState;
        this.finishedState = finishedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Once doneState is true, every later call returns at once without touching any state.
        if (!((Boolean) this.doneState.getValue()).booleanValue()) {
            if (PhoneVerificationScreen.readFlagState(this.enabledState)) {
                // doneState is set before the action runs, so a call made again from inside the
                // action finds it done and does nothing.
                this.doneState.setValue(true);
                this.onAction.invoke();
            } else {
                // startedState is marked before the handler is created and passed to onResult. The
                // same MutableState objects are shared with the handler.
                this.startedState.setValue(true);
                VerificationCheckHandler checkHandler = new VerificationCheckHandler(this.onAction, this.startedState, this.doneState, this.enabledState, this.cancelState, this.finishedState);
                this.onResult.invoke(checkHandler);
            }
        }
        return Unit.INSTANCE;
    }
}
