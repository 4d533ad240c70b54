// Stand-in for the Flutter webview plugin's WebChromeClient proxy API under its short name (the
// plugin is not served): a holds the plugin's API registrar, and WebChromeClientImpl is the plugin's WebChromeClient made from it.
package zz;

public class WebChromeClientProxyApi {
    public final Object a;

    public WebChromeClientProxyApi(Object registrar) {
        this.a = registrar;
    }

    /** The plugin's WebChromeClient; b is the proxy API it was made from. */
    public static class WebChromeClientImpl {
        public final WebChromeClientProxyApi b;

        public WebChromeClientImpl(WebChromeClientProxyApi proxy) {
            this.b = proxy;
        }
    }
}
