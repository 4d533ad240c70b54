/*
 * Second step of the single-button dialog chain: takes the translated message, then sends the OK
 * label to WebViewTranslator with an OkButtonCallback that keeps title and message.
 */
package app.laboratory

import com.tellania.app.ui.laboratory.LaboratoryActivity
import app.translate.WebViewTranslator

class MessageCallback(val activity: LaboratoryActivity, val okButton: String, val translatedTitle: String) : (String) -> Unit {
    override fun invoke(translatedMessage: String) {
        val content = OkButtonCallback(activity, translatedTitle, translatedMessage)
        WebViewTranslator.translateOrCallback(okButton, content)
    }
}
