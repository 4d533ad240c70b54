package app.ui.screen;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final FocusManager owner;
    public final kotlin.jvm.functions.Function0 action;
    public final MutableState toggled;

    public ToggleAction(FocusManager owner, kotlin.jvm.functions.Function0 action, MutableState toggled) {
        this.owner = owner;
        this.action = action;
        this.toggled = toggled;
    }

    /**
     * When toggled is true it is cleared before focus is cleared on owner, and action is skipped;
     * otherwise only action runs and toggled is left as is.
     */
    @Override
    public final Object invoke() {
        MutableState mutableState = this.toggled;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.FALSE);
            this.owner.clearFocus(false);
        } else {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
