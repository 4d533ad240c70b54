/*
 * With trim true, strips leading and trailing whitespace from the captured text and passes the
 * result to callback; with trim false nothing is called.
 */
package app.ui.screen;

import kotlin.Unit;

public final class TrimmedTextAction implements kotlin.jvm.functions.Function0 {
    public final boolean trim;
    public final kotlin.jvm.functions.Function1 callback;
    public final String text;

    public TrimmedTextAction(boolean trim, kotlin.jvm.functions.Function1 callback, String text) {
        this.trim = trim;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        if (this.trim) {
            // "  ab " becomes "ab", and text that is all whitespace becomes the empty string.
            String trimmedString = kotlin.text.StringsKt.trim(this.text).toString();
            this.callback.invoke(trimmedString);
        }
        return Unit.INSTANCE;
    }
}
