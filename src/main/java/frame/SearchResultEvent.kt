/*
 * Immutable holder of composition, annotated text and packed selection; create passes anchor,
 * point and cursor straight to the constructor, so the result is the same for any mask.
 */
package frame

import androidx.compose.ui.text.AnnotatedString

/** A text field value: the text (point) with its selection (cursor, a packed TextRange) and composition (anchor). */
class SearchResultEvent(val anchor: Any?, val point: AnnotatedString, val cursor: Long) {
    companion object {
        /** Builds the value; mask 4 says the composition is taken over from [anchor] as it is. */
        @JvmStatic
        fun create(anchor: Any?, point: AnnotatedString, cursor: Long, mask: Int): SearchResultEvent =
            SearchResultEvent(anchor, point, cursor)
    }
}
