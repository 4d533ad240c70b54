/*
 * Only when trim is set does invoke pass callback the captured text with whitespace removed from
 * both ends; otherwise it only returns Unit.
 */
package app.ui.screen;

public final class TrimmedTextCallback implements kotlin.jvm.functions.Function0 {

    public final boolean trim;
    public final kotlin.jvm.functions.Function1 callback;
    public final String text;

    public TrimmedTextCallback(boolean trim, kotlin.jvm.functions.Function1 callback, String text) {
        this.trim = trim;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        if (this.trim) {
            // For example, " 010 " becomes "010", while inner spaces are kept.
            String inputString = kotlin.text.StringsKt.trim(this.text).toString();
            this.callback.invoke(inputString);
        }
        return kotlin.Unit.INSTANCE;
    }
}
