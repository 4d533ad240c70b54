/*
 * Acts as a zero-argument callback that hands a captured string to onValue and then sets a Boolean
 * MutableState to false.
 */
package app.raltadex.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class InvokeStringAndClearFlag implements Function0 {
    public final Function1 onValue;
    public final String value;
    public final MutableState flagState;

    public InvokeStringAndClearFlag(Function1 onValue, String value, MutableState flagState) {
        this.onValue = onValue;
        this.value = value;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // onValue runs first, so while it runs flagState still holds its earlier value unless
        // onValue changes it.
        this.onValue.invoke(this.value);
        this.flagState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
