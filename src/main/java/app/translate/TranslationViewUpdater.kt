/*
 * Caches a translation under its source text and posts a ViewTextRunnable, built with kind 1 and
 * both texts, to the view's thread.
 */
package app.translate

import android.view.View
import android.widget.TextView
import app.tasks.ViewTextRunnable

class TranslationViewUpdater(
    private val view: TextView,
    private val text: String
) : (String) -> Unit {
    override fun invoke(translatedText: String) {
        WebViewTranslator.translationCache[text] = translatedText
        val target: View = view
        target.post(ViewTextRunnable(text, 1, translatedText, target))
    }
}
