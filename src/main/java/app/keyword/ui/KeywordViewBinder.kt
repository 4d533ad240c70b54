/*
 * Provides data binding adapters and static helpers for keyword screens. They build bubble rows in
 * a FlexboxLayout, set backgrounds from colour strings, URL-decode text, highlight a keyword after
 * translation and attach IME action handling to search fields. Bubble building posts a
 * BubbleAddRunnable, and highlighting hands the translated text to HighlightTextFunction.
 */
package app.keyword.ui

import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import app.listener2.ActionCallback
import app.listener2.NotifyCallback
import app.translate.WebViewTranslator
import com.tellania.app.R
import com.google.android.flexbox.FlexboxLayout
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object KeywordViewBinder {

    @JvmStatic
    @BindingAdapter(value = ["bubbleTexts", "mainCallback", "bubbleMode"])
    fun addKeywordBubbles(layout: FlexboxLayout, bubbleTexts: ArrayList<String>?, bubbleListener: ActionCallback?, bubbleMode: Int) {

        // A null or empty list leaves the existing bubbles untouched; only a non-empty list clears
        // and rebuilds them.
        if ((bubbleTexts != null) && (bubbleTexts.isNotEmpty())) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // 8dp right and bottom margins, 0 if the density cannot be read
            layoutParams.setMargins(0, 0,
                (try { layout.context.resources.displayMetrics.run { densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 8 } } catch (e: Exception) { 0f }).toInt(),
                (try { layout.context.resources.displayMetrics.run { densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 8 } } catch (e: Exception) { 0f }).toInt()
            )
            // The views are cleared immediately, but new ones are only added when the posted
            // runnable runs, so the layout is briefly empty.
            layout.removeAllViews()
            layout.post(BubbleAddRunnable(bubbleTexts, layout, bubbleListener, bubbleMode, layoutParams))
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:background"])
    fun setBackgroundColorSafely(view: View, color: String?) {

        if (color != null) {
            try {
                // An empty string falls back to the keyword_banner_image_bg resource. A string
                // that parseColor rejects, such as "blue2", throws and leaves the view
                // transparent.
                if (color.isNotEmpty()) {
                    view.setBackgroundColor(Color.parseColor(color))
                }
                else {
                    color.let { view.setBackgroundResource(R.color.keyword_banner_image_bg) }
                }
            } catch (ignore: IllegalArgumentException) {
                view.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        else {
            // A null colour gets the same fallback resource as an empty string.
            color.let { view.setBackgroundResource(R.color.keyword_banner_image_bg) }
        }
    }

    @JvmStatic
    fun setDecodedText(textView: TextView, text: String?) {

        // Null or empty text leaves the view's current text in place, which a recycled view may
        // still be showing.
        if ((text != null) && (text.isNotEmpty())) {
            try {
                // "%20" and "+" both become spaces. A malformed escape such as "%zz" throws
                // IllegalArgumentException, and then the raw text is shown instead.
                textView.text = URLDecoder.decode(text, "UTF-8")
            } catch (exSub: UnsupportedEncodingException) {
                textView.text = ""
            } catch (exArg: IllegalArgumentException) {
                textView.text = text
            }
        }
    }

    /**
     * textview 특정 텍스트 컬러 적용
     * @param textView
     * @param caseInsensitive
     * @param keyword
     */
    @JvmStatic
    fun highlightKeyword(
        textView: TextView,
        caseInsensitive: Boolean?,
        keyword: String?
    ) {
        keyword?.let {
            if (it.isNotEmpty()) {
                // The text the translator returns becomes fullText, so the highlight is applied to
                // that text rather than to what the view shows now.
                WebViewTranslator.translateOrCallback(textView.text.toString()) { text ->
                    HighlightTextFunction(textView, caseInsensitive, text).invoke(it)
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["notifyCallback"])
    fun setSearchActionListener(editText: EditText, listener: NotifyCallback) {
        // MsaGeneralService wraps the listener and is installed as the editor action listener.
        editText.setOnEditorActionListener(MsaGeneralService(listener))
    }
}
