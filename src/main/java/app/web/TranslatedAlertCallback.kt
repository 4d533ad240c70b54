/*
 * First step of a translation chain. Once the alert text is translated, it asks for the primary
 * button label and hands both on to TranslatedButtonCallback.
 */
package app.web

import android.webkit.JsResult
import android.webkit.WebView
import app.model.ButtonPrompt
import app.translate.WebViewTranslator

/**
 * Callback for translated alert dialog message.
 */
class TranslatedAlertCallback(
    private val resultHolder: WebViewTranslator,
    private val jsSource: ButtonPrompt,
    private val webHandler: AppWebChromeClient,
    private val webView: WebView,
    private val jsResult: JsResult
) : (String) -> Unit {

    override fun invoke(translatedAlertText: String) {
        resultHolder.translateOrCallback(jsSource.primaryButton, TranslatedButtonCallback(webHandler, webView, translatedAlertText, jsSource, jsResult))
    }
}
