/*
 * Declares only what a key command needs, while implementations hold the text, selection and
 * layout state. layout and viewport are nullable here, but lineOffset and pageOffset take non-null
 * values, so a caller needs one of them before measuring a line or page move.
 */
package app.compose

import androidx.compose.ui.text.AnnotatedString

/**
 * The text field's selection as a key command edits it (TextEditAction): the text (point), the
 * selection as a packed TextRange (cursor), the composition (anchor), the layout and viewport that
 * line and page moves measure against, and the moves and edits themselves.
 */
interface ConditionHostFragmentAlt {
    val tracker: Tracker
    val point: AnnotatedString
    /**
     * The packed form of a TextRange: start and end held in one Long.
     */
    val cursor: Long
    val anchor: Any?
    val layout: Any?
    val viewport: Any?

    /** True when the text runs right to left at the cursor. */
    fun isReverse(): Boolean
    fun setSelection(start: Int, end: Int)
    fun stepBackward()
    fun stepForward()
    fun prevNumber(): Int?
    fun nextNumber(): Int?
    fun moveToStart()
    fun moveToEnd()
    fun moveNext()
    fun movePrev()
    fun lineOffset(layout: Any, lines: Int): Int
    fun pageOffset(viewport: Any, pages: Int): Int

    /** The edit commands that [command] (a delete command) gives for the current selection, or null. */
    fun collect(command: Any): Any?

    /** Keeps the selection's anchor where it is (selection commands). */
    fun notifyUpdate()

    /** Remembers the x position that up/down moves keep. */
    interface Tracker {
        // Nullable, and writable by anything that holds the tracker.
        var position: Float?
    }
}
