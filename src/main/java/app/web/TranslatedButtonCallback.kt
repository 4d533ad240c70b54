/*
 * Last step of the single-button translation chain. It runs CertDialogTask on the UI thread with
 * the translated strings in constructor order.
 */
package app.web

import android.app.Activity
import android.webkit.JsResult
import android.webkit.WebView
import app.model.ButtonPrompt

/**
 * Callback for translated button text. Schedules the dialog on UI thread.
 */
class TranslatedButtonCallback(
    private val webHandler: AppWebChromeClient,
    private val webView: WebView,
    private val script: String,
    val jsSource: ButtonPrompt,
    private val result: JsResult
) : (String) -> Unit {
    override fun invoke(translatedBtnText: String) {
        // Without an Activity context there is no UI thread to post to, so the dialog is dropped.
        val activity = webHandler.context as? Activity ?: return
        activity.runOnUiThread(
            CertDialogTask(webHandler, webView, script, translatedBtnText, jsSource, result)
        )
    }
}
