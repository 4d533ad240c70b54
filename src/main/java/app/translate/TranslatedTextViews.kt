/*
 * Sets text on TextViews and, when lab translation is enabled, swaps in a translation from an
 * in-memory cache or from the shared translator. The original text is always shown first. The
 * translation is applied later, on the UI thread, only if the view still shows that same text.
 */
package app.translate

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

object TranslatedTextViews {
    // 번역 결과를 캐시하는 맵
    val translationCache = mutableMapOf<String, String>()

    @JvmStatic
    fun setTranslatedText(view: TextView, text: String?) {
        // Null and empty text both clear the view and skip translation.
        if (text.isNullOrEmpty()) {
            view.text = ""
            return
        }
        view.text = text

        if (WebViewTranslator.isLabTranslateEnabled()) {
            // 캐싱된 번역이 있다면 즉시 적용
            if (translationCache.containsKey(text)) {
                // Posted and rechecked, so a view that received newer text in the meantime keeps
                // it.
                view.post { if (view.text.toString() == text) view.text = translationCache[text] }
                return
            }

            // With no translator, the original text simply stays.
            val translator = WebViewTranslator.translator ?: return
            WebViewTranslator.translateWithDictionary(translator, text) { translatedText ->
                view.post {
                    // The cache is written inside the post, so reads and writes both happen on the
                    // UI thread.
                    translationCache[text] = translatedText
                    if (view.text.toString() == text) {
                        view.text = translatedText
                    }
                }
            }
        }
    }

    @JvmStatic
    fun setTranslatedAppCompatText(view: AppCompatTextView, text: String?) {
        setTranslatedText(view, text)
    }

    /**
     * Read once on first access; later changes to WebViewTranslator.translator are not seen
     * through this property.
     */
    val translator by lazy {
        WebViewTranslator.translator
    }
}
