/*
 * First step of the single-button chain: given the translated title, sends the message next, with
 * MessageCallback carrying the title and the raw OK label.
 */
package app.laboratory

import com.tellania.app.ui.laboratory.LaboratoryActivity
import app.translate.WebViewTranslator

class TitleDialogCallback(val activity: LaboratoryActivity, val message: String, val okButton: String) : (String) -> Unit {
    override fun invoke(translatedTitle: String) {
        val content = MessageCallback(activity, okButton, translatedTitle)
        WebViewTranslator.translateOrCallback(message, content)
    }
}
