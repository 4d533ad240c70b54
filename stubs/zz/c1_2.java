// Stand-in for the Flutter webview plugin's reply result under its short name (the plugin is not
// served): d tells a failed reply, c is its error.
package zz;

public final class c1_2 {
    public final Throwable c;
    public final boolean d;

    public c1_2(Throwable error) {
        this.c = error;
        this.d = error != null;
    }

    /** From a boxed result's value: a Throwable there is the failure. */
    public c1_2(Object value) {
        this(value instanceof Throwable ? (Throwable) value : null);
    }
}
