/*
 * Builds a two-button confirm dialog through AlertDialogFactory and stores it on the chrome
 * client. The OK, cancel and prompt-cancel listeners all receive the one JsResult.
 */
package app.web

import android.webkit.JsResult
import android.webkit.WebView
import app.model.ButtonPrompt
import app.search2.AlertDialogFactory

/**
 * Runnable task for showing the confirm dialog (with button callbacks).
 */
class CertDialogWithCallbacksTask(
    private val webHandler: AppWebChromeClient,
    private val webView: WebView,
    private val title: String,
    private val message: String,
    private val script: String,
    private val jsSource: ButtonPrompt,
    private val jsResult: JsResult
) : Runnable {
    override fun run() {
        try {
            val ctx = webView.context
            webHandler.alertDialog = AlertDialogFactory(ctx).createWithPositiveNegative(
                title, message, script,
                JsConfirmOkListener(webHandler, jsResult),
                JsConfirmCancelListener(webHandler, jsResult),
                JsPromptCancelListener(webHandler, jsResult)
            )
        } catch (e: Exception) {
            // Any exception while building falls back to the client's showConfirmDialog with the
            // original prompt and result.
            webHandler.showConfirmDialog(webView, jsSource, jsResult)
        }
    }
}
