/*
 * Passes the captured string to the callback only when enabled is true. Otherwise it does nothing,
 * and it returns Unit in both cases.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalStringCallback implements Function0 {
    public final boolean enabled;
    public final Function1 callback;
    public final String value;

    public ConditionalStringCallback(boolean enabled, Function1 callback, String value) {
        this.enabled = enabled;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The string is passed exactly as captured, with no trimming or null check, so a null
        // value reaches the callback.
        if (this.enabled) {
            this.callback.invoke(this.value);
        }
        return Unit.INSTANCE;
    }
}
