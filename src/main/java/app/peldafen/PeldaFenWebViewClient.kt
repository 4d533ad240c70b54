/*
 * Passes each URL that the WebView reports to handleUrlChange, both history updates and finished
 * loads, and attaches the view to the current detector.
 */
package app.peldafen

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 💡 WebViewClient: URL 변경 감지 및 PeldaFenWebView에 전달
 */
class PeldaFenWebViewClient(
    private val webView: PeldaFenWebView
) : WebViewClient() {

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        url?.let {
            webView.handleUrlChange(it)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        url?.let { currentUrl ->
            webView.handleUrlChange(currentUrl)
            // This runs after every finished load, even when the URL has not changed.
            webView.detector?.attachWebView(webView)
        }
    }
}
