/*
 * Reports whether an annotated text has a LinkSpan annotation whose range intersects the whole
 * text, from 0 to its length.
 */
package app.callback

import app.text.style.ChartPoint
import app.text.style.LinkSpan
import app.text.style.TextRanges

/**
 * 링크 체크 유틸리티
 */
object LinkChecker {
    @JvmStatic
    fun hasLinkSpan(annotatedString: ChartPoint): Boolean {
        val annotations = annotatedString.annotations
        // Null annotations, or no LinkSpan that overlaps, give false; the first match returns true
        // at once.
        if (annotations != null) {
            val size = annotations.size
            var i = 0
            while (i < size) {
                val range = annotations[i] as ChartPoint.ChartPointInfo
                val tag = range.item
                if (tag is LinkSpan &&
                    TextRanges.intersect(
                        0, annotatedString.text.length, range.start, range.end
                    )
                ) {
                    return true
                }
                i++
            }
            return false
        }
        return false
    }
}
