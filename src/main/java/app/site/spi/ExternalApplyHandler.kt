/*
 * Every method takes the url as a plain string; startApply answers through the callback rather
 * than a return value, so a handler may answer later.
 */
package app.site.spi

import android.webkit.WebView
import app.apply.ApplyResolution
import app.peldafen.PeldaFenWebView
import app.peldafen.ResultCallback

/**
 * One apply site that PeldaFenWebView can follow: which addresses it claims, the step an address
 * is on, the scripts it injects into a loaded page, and how it tells a finished application.
 */
interface ExternalApplyHandler {
    fun getTypeName(): String

    fun canHandle(url: String): Boolean

    /**
     * A null return means no resolution for that address.
     */
    fun resolveApplyInfo(urlString: String): ApplyResolution?

    fun attachWebView(webView: WebView)

    /** Reports through [callback] whether the move from previousURL to currentURL finished it. */
    fun startApply(currentURL: String, previousURL: String, callback: ResultCallback, webView: PeldaFenWebView)
}
