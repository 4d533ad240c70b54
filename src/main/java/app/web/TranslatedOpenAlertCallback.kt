/*
 * Starts the confirm-dialog translation chain. With the message translated, it requests the
 * primary button label and passes both to TranslatedPtvButtonCallback, which then asks for the
 * secondary label.
 */
package app.web

import android.webkit.JsResult
import android.webkit.WebView
import app.model.ButtonPrompt
import app.translate.WebViewTranslator

/**
 * Callback for translated open dialog message.
 */
class TranslatedOpenAlertCallback(
    private val resultHolder: WebViewTranslator,
    private val jsSource: ButtonPrompt,
    private val webHandler: AppWebChromeClient,
    private val webView: WebView,
    private val jsResult: JsResult
) : (String) -> Unit {

    override fun invoke(translatedAlertText: String) {
        resultHolder.translateOrCallback(jsSource.primaryButton, TranslatedPtvButtonCallback(
            resultHolder, jsSource, webHandler, webView, translatedAlertText, jsResult
        ))
    }
}
