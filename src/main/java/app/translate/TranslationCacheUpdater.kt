/*
 * Caches a finished translation under its source text, then posts a kind-0 TranslationUpdater that
 * sets it on the view from the UI thread.
 */
package app.translate

import android.widget.TextView

class TranslationCacheUpdater(private val view: TextView, private val text: String) : (String) -> Unit {
    override fun invoke(translatedText: String) {
        WebViewTranslator.translationCache[text] = translatedText
        view.post(TranslationUpdater(text, translatedText, view))
    }
}
