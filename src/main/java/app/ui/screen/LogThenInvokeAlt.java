package app.ui.screen;

import flow.EventChannel;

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
        // The email state is reset before the action runs, so the action sees the cleared value.
        EventChannel emailState = this.controller.emailState;
        // Throws NullPointerException if emailState is null.
        emailState.getClass();
        emailState.updateState(null, "");
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
