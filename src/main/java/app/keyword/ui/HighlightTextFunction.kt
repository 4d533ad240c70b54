/*
 * Colours every occurrence of a keyword inside fullText orange and puts the result on the
 * TextView. The keyword is passed in when the object is invoked as a function. When
 * caseInsensitive is true, the keyword is lowercased and matching ignores case; null or false
 * means an exact match.
 */
package app.keyword.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.util.Logger2 as LogTag
import java.util.Locale

class HighlightTextFunction(
    private val textView: TextView,
    private val caseInsensitive: Boolean?,
    private val fullText: String
) : (String) -> Unit {

    override fun invoke(targetText: String) {
        var tempKeyword: String = targetText
        if (caseInsensitive==true) {
            tempKeyword = tempKeyword.lowercase(Locale.ROOT)
            LogTag.printDebug("tempKeyword :: $tempKeyword")
        }
        LogTag.printDebug("allText :: $fullText")
        LogTag.printDebug("tempKeyword :: $tempKeyword")
        val spannable: Spannable = SpannableString(fullText)
        // Each new search starts one character after the last hit, so overlapping matches are
        // coloured too. For example, "ana" in "banana" is found at 1 and at 3, giving spans 1–4
        // and 3–6.
        var indexInKeyword = fullText.indexOf(tempKeyword, 0, caseInsensitive == true)
        while (indexInKeyword >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF501B")),
                indexInKeyword,
                indexInKeyword + tempKeyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            indexInKeyword = fullText.indexOf(tempKeyword, indexInKeyword + 1, caseInsensitive == true)
        }
        textView.text = spannable
    }
}
