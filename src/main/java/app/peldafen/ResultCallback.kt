/*
 * Implements the two-argument Kotlin function type so handlers can call it directly; a null
 * message becomes an empty string, and an unset onApplicationComplete makes the call do nothing.
 */
package app.peldafen

/**
 * The handlers' answer to a completion check: (completed, message). A finished application
 * reaches the web view's onApplicationComplete with its message; an unfinished one changes nothing.
 */
class ResultCallback(private val webView: PeldaFenWebView) : (Boolean, String?) -> Unit {
    override fun invoke(isCompleted: Boolean, message: String?) {
        if (isCompleted) {
            webView.onApplicationComplete?.invoke(message ?: "")
        }
    }
}
