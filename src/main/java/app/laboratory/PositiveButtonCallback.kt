/*
 * Third step of the two-button chain: adds the translated positive label, then sends the negative
 * label to WebViewTranslator with NegativeButtonCallback holding the other three strings.
 */
package app.laboratory

import com.tellania.app.ui.laboratory.LaboratoryActivity
import app.translate.WebViewTranslator

class PositiveButtonCallback(val activity: LaboratoryActivity, val negativeButton: String, val translatedTitle: String, val translatedMessage: String) : (String) -> Unit {
    override fun invoke(translatedPositiveButton: String) {
        val content = NegativeButtonCallback(activity, translatedTitle, translatedMessage, translatedPositiveButton)
        WebViewTranslator.translateOrCallback(negativeButton, content)
    }
}
