/*
 * Second link in a translation chain: it takes the translated message, translates the OK text, and
 * hands the title, message and OK text to UiThreadOkCallback.
 */
package app.laboratory

import app.translate.WebViewTranslator
import com.tellania.app.ui.laboratory.LaboratoryActivity

class MessageTranslationCallback(
    private val activity: LaboratoryActivity,
    private val originalOkText: String,
    private val translatedTitle: String
) : Function1<String, Unit> {
    override fun invoke(translatedMessage: String) {
        // 확인 문구도 번역
        WebViewTranslator.translateOrCallback(
            originalOkText,
            UiThreadOkCallback(activity, translatedTitle, translatedMessage)
        )
    }
}
