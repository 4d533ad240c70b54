/*
 * Middle step of the confirm-dialog chain. It carries the translated message and primary label
 * forward while requesting the secondary button label, so the three translations arrive one after
 * another.
 */
package app.web

import android.webkit.JsResult
import android.webkit.WebView
import app.model.ButtonPrompt
import app.translate.WebViewTranslator

/**
 * Callback for translated first (positive) button text (for showConfirmDialog).
 */
class TranslatedPtvButtonCallback(
    private val resultHolder: WebViewTranslator,
    private val jsSource: ButtonPrompt,
    private val webHandler: AppWebChromeClient,
    private val webView: WebView,
    private val message: String,
    private val jsResult: JsResult
) : (String) -> Unit {
    override fun invoke(translatedPtvBtnText: String) {
        resultHolder.translateOrCallback(jsSource.secondaryButton, TranslatedNtvButtonCallback(
            webHandler, webView, message, translatedPtvBtnText, jsSource, jsResult
        ))
    }
}
