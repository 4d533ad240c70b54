/*
 * Writes four pieces of UI state from a boolean and a string. The flag is stored as given, and the
 * text only when the flag is false. activeState then ends false and closedState true.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NullableStateUpdateHandler implements Function2<Boolean, String, Unit> {
    public final MutableState flagState;
    public final MutableState textState;
    public final MutableState activeState;
    public final MutableState closedState;

    public NullableStateUpdateHandler(MutableState flagState, MutableState textState, MutableState activeState, MutableState closedState) {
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
        // A true flag stores null. A false flag stores the text as given, null included, so
        // (false, "abc") stores "abc".
        this.textState.setValue(flagValue ? null : text);
        this.activeState.setValue(Boolean.FALSE);
        this.closedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
