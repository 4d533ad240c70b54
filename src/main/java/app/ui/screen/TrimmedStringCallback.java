/*
 * Trims the captured text and passes the result to the callback only when enabled is true. It
 * returns Unit either way.
 */
package app.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrimmedStringCallback implements Function0 {
    public final boolean enabled;
    public final Function1 callback;
    public final String text;

    public TrimmedStringCallback(boolean enabled, Function1 callback, String text) {
        this.enabled = enabled;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            // Whitespace is dropped from both ends, so "  ab " becomes "ab". A string that is only
            // whitespace becomes empty and is still passed on.
            String trimmed = kotlin.text.StringsKt.trim(this.text).toString();
            this.callback.invoke(trimmed);
        }
        return Unit.INSTANCE;
    }
}
