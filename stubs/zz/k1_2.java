// Stand-in for the Flutter webview plugin's WebChromeClient proxy API under its short name (the
// plugin is not served): a holds the plugin's API registrar, and b_2 is a callback of it.
package zz;

public class k1_2 {
    public final Object a;

    public k1_2(Object registrar) {
        this.a = registrar;
    }

    /** A pending JavaScript dialog callback of the proxy b. */
    public static class b_2 {
        public final k1_2 b;

        public b_2(k1_2 proxy) {
            this.b = proxy;
        }
    }
}
