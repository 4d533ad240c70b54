/*
 * First step of the two-button chain started by OperationRunnable: given the translated title,
 * sends the message next, carrying both raw button labels forward.
 */
package app.laboratory

import com.tellania.app.ui.laboratory.LaboratoryActivity
import app.translate.WebViewTranslator

class TranslatedTitleDialogCallback(val activity: LaboratoryActivity, val message: String, val positiveButton: String, val negativeButton: String) : (String) -> Unit {
    override fun invoke(translatedTitle: String) {
        val content = MessageDialogCallback(activity, positiveButton, negativeButton, translatedTitle)
        WebViewTranslator.translateOrCallback(message, content)
    }
}
