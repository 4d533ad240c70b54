package app.ui.text

import android.webkit.WebView

/**
 * Binding adapters for the web views the data-bound screens hold.
 */
object ViewUtils2 {
    /**
     * Loads the bound URL into the web view. A null or empty URL (an unset view model or field)
     * loads nothing.
     */
    @JvmStatic
    fun loadWebUrl(webView: WebView, url: String?) {
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }
}
