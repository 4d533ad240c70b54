// Stand-in for the Flutter webview plugin's WebViewClient proxy API under its short name (the
// plugin is not served): a holds its registrar; WebViewClientImpl is the plugin's WebViewClient, which keeps its
// API and the return value for shouldOverrideUrlLoading.
package zz;

import android.webkit.WebViewClient;

public abstract class WebViewClientProxyApi {
    public Object a;

    public static class WebViewClientImpl extends WebViewClient {
        public WebViewClientProxyApi a;
        /**
         * Nothing reads this here, because this stub has no shouldOverrideUrlLoading override. The
         * plugin's client returns this value from shouldOverrideUrlLoading.
         */
        public boolean b;

        public WebViewClientImpl(WebViewClientProxyApi api) {
            this.a = api;
        }
    }
}
