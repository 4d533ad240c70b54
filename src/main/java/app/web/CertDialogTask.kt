/*
 * Builds a single-button alert through AlertDialogFactory and stores it on the chrome client. Its
 * confirm and cancel listeners both receive the pending JsResult.
 */
package app.web

import android.webkit.JsResult
import android.webkit.WebView
import app.model.ButtonPrompt
import app.search2.AlertDialogFactory

/**
 * Runnable task for showing the alert dialog on UI thread.
 */
class CertDialogTask(
    private val webHandler: AppWebChromeClient,
    private val webView: WebView,
    private val title: String,
    private val message: String,
    private val jsSource: ButtonPrompt,
    private val jsResult: JsResult
) : Runnable {
    override fun run() {
        try {
            val ctx = webView.context
            webHandler.alertDialog = AlertDialogFactory(ctx).createWithPositive(
                title, message,
                JsAlertConfirmListener(webHandler, jsResult),
                JsAlertCancelListener(webHandler, jsResult)
            )
        } catch (e: Exception) {
            // If building the dialog throws, the client's own showAlertDialog handles the same
            // prompt and result instead.
            webHandler.showAlertDialog(webView, jsSource, jsResult)
        }
    }
}
