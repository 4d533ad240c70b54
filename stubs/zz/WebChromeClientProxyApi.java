// Stand-in for the Flutter webview plugin's WebChromeClient proxy API under its short name (the
// plugin is not served): a holds the plugin's API registrar, and b_2 is a callback of it.
package zz;

public class WebChromeClientProxyApi {
    public final Object a;

    public WebChromeClientProxyApi(Object registrar) {
        this.a = registrar;
    }

    /** A pending JavaScript dialog callback of the proxy b. */
    public static class b_2 {
        public final WebChromeClientProxyApi b;

        public b_2(WebChromeClientProxyApi proxy) {
            this.b = proxy;
        }
    }
}
