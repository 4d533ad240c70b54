package app.ui.screen;

import app.join.JoinScreenController;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final JoinScreenController owner;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState toggled;

    public ToggleAction(JoinScreenController owner, kotlin.jvm.functions.Function0 action, MutableState toggled) {
        this.owner = owner;
        this.action = action;
        this.toggled = toggled;
    }

    /**
     * When toggled is true it is cleared before reset runs on owner, and action is skipped;
     * otherwise only action runs and toggled is left as is.
     */
    @Override
    public final Object invoke() {
        MutableState mutableState = this.toggled;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
            JoinScreenController.reset(this.owner);
        } else {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
