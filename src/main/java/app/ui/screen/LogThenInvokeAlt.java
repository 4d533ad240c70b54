/*
 * Clears the view model's email state to an empty string, then runs the wrapped action, so the
 * action always sees the cleared value.
 */
package app.ui.screen;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.callback2.JoinViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogThenInvokeAlt implements Function0 {
    public final JoinViewModel controller;
    public final Function0 action;

    public LogThenInvokeAlt(JoinViewModel controller, Function0 action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow emailState = this.controller.getEmailState();
        // This only checks for null: a null flow throws NullPointerException before the state is
        // cleared or the action runs.
        emailState.getClass();
        emailState.setValue("");
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
