// Stand-in for the Flutter webview plugin's reply result (the plugin is not
// served): d tells a failed reply, c is its error.
package zz;

public final class ReplyResult {
    public final Throwable c;
    public final boolean d;

    public ReplyResult(Throwable error) {
        this.c = error;
        this.d = error != null;
    }

    /** From a boxed result's value: a Throwable there is the failure. */
    public ReplyResult(Object value) {
        this(value instanceof Throwable ? (Throwable) value : null);
    }
}
