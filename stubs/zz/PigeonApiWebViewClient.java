// Stand-in for the Flutter webview plugin's Pigeon WebViewClient API under its short name (the
// plugin is not served): a holds its registrar; WebViewClientImpl is the plugin's WebViewClient, which keeps its
// API and the return value for shouldOverrideUrlLoading.
package zz;

import android.webkit.WebViewClient;

public abstract class PigeonApiWebViewClient {
    public Object a;

    public static class WebViewClientImpl extends WebViewClient {
        public PigeonApiWebViewClient a;
        public boolean b;

        public WebViewClientImpl(PigeonApiWebViewClient api) {
            this.a = api;
        }
    }
}
