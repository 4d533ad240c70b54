// Stand-in for the Flutter webview plugin's WebView proxy API under its short name (the plugin is
// not served): it answers for the plugin's WebView instances on the Android WebView itself.
package webviewapi

import android.webkit.WebView

open class WebViewInstance : WebViewApi() {
    fun canGoForward(webView: WebView): Boolean = webView.canGoForward()

    fun loadData(webView: WebView, data: String, mimeType: String?, encoding: String?) =
        webView.loadData(data, mimeType, encoding)

    /** An instance that frees what it holds when the Dart side disposes of it. */
    interface Destroyable {
        fun destroy()
    }
}
