/*
 * First link in a translation chain: it takes the translated title, then translates the message
 * through WebViewTranslator. The title and OK text are passed on to MessageTranslationCallback, so
 * the three texts are translated one after another.
 */
package app.laboratory

import app.translate.WebViewTranslator
import com.tellania.app.ui.laboratory.LaboratoryActivity

class TitleTranslationCallback(
    private val activity: LaboratoryActivity,
    private val originalMessage: String,
    private val originalOkText: String
) : Function1<String, Unit> {
    override fun invoke(translatedTitle: String) {
        // 메시지도 번역 (WebViewTranslator 사용)
        WebViewTranslator.translateOrCallback(
            originalMessage,
            MessageTranslationCallback(activity, originalOkText, translatedTitle)
        )
    }
}
