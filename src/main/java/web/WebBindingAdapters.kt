/*
 * A non-empty value reaches loadUrl unchanged, with no check of its scheme or form; @JvmStatic
 * lets binding code call it statically.
 */
package web

import android.webkit.WebView

/**
 * Binding adapters of the web views: a page given to a bound web view as its content.
 */
object WebBindingAdapters {
    /** Loads the page at the given address; a null or empty one leaves the view as it is. */
    @JvmStatic
    fun setContent(webView: WebView, url: String?) {
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }
}
