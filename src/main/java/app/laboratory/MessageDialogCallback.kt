/*
 * Second step of the two-button dialog chain: takes the translated message, sends the positive
 * label to WebViewTranslator next, and hands the untranslated negative label on to
 * PositiveButtonCallback.
 */
package app.laboratory

import com.tellania.app.ui.laboratory.LaboratoryActivity
import app.translate.WebViewTranslator

class MessageDialogCallback(val activity: LaboratoryActivity, val positiveButton: String, val negativeButton: String, val translatedTitle: String) : (String) -> Unit {
    override fun invoke(translatedMessage: String) {
        val content = PositiveButtonCallback(activity, negativeButton, translatedTitle, translatedMessage)
        WebViewTranslator.translateOrCallback(positiveButton, content)
    }
}
