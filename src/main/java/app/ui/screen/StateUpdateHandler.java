/*
 * Writes four pieces of UI state from a boolean and a string. The flag is stored as given, and
 * textState gets a non-null string. activeState then ends true and closedState false.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateHandler implements Function2<Boolean, String, Unit> {
    public final MutableState flagState;
    public final MutableState textState;
    public final MutableState activeState;
    public final MutableState closedState;

    public StateUpdateHandler(MutableState flagState, MutableState textState, MutableState activeState, MutableState closedState) {
        this.flagState = flagState;
        this.textState = textState;
        this.activeState = activeState;
        this.closedState = closedState;
    }

    @Override
    public final Unit invoke(Boolean flagArg, String textArg) {
        String text;
        Boolean flag = flagArg;
        // Unboxing a null flag throws NullPointerException before any state is written.
        boolean flagValue = flag.booleanValue();
        text = textArg;
        this.flagState.setValue(flag);
        // A true flag or a null text stores the empty string, so textState never gets null here.
        // (false, "abc") stores "abc".
        this.textState.setValue(flagValue || text == null ? "" : text);
        this.activeState.setValue(Boolean.TRUE);
        this.closedState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
