/*
 * Caches and logs a translation under its source text, then forwards the translated text to the
 * callback and discards the callback's result.
 */
package app.translate

import app.util.Logger2

class TranslationResultHandler(
    private val text: String,
    private val callback: (String) -> Any?
) : (String) -> Unit {
    override fun invoke(translatedText: String) {
        WebViewTranslator.translationCache[text] = translatedText
        Logger2.printDebug("Translation: $text -> $translatedText")
        callback(translatedText)
    }
}
