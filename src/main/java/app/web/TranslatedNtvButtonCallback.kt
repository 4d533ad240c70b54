/*
 * Final step of the confirm-dialog translation chain. It receives the secondary button label and
 * runs CertDialogWithCallbacksTask on the UI thread with the accumulated strings.
 */
package app.web

import android.app.Activity
import android.webkit.JsResult
import android.webkit.WebView
import app.model.ButtonPrompt

/**
 * Callback for translated second (negative) button text (for showConfirmDialog).
 */
class TranslatedNtvButtonCallback(
    private val webHandler: AppWebChromeClient,
    private val webView: WebView,
    private val script: String,
    private val message: String,
    private val jsSource: ButtonPrompt,
    private val result: JsResult
) : (String) -> Unit {
    override fun invoke(translatedNtvBtnText: String) {
        // If webHandler.context is not an Activity, the callback returns and no dialog appears.
        val activity = webHandler.context as? Activity ?: return
        activity.runOnUiThread(
            CertDialogWithCallbacksTask(webHandler, webView, script, message, translatedNtvBtnText, jsSource, result)
        )
    }
}
