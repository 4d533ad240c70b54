/*
 * Key commands act on a field only through this interface: edits go to submit, selection clipboard
 * work goes to Controller, and values restored from history go to onResult.
 */
package app.compose3

import androidx.compose.runtime.State
import frame.SearchResultEvent

/**
 * The text field that key commands run for (TextEditAction): its selection controller, where edit
 * commands go (submit), whether it takes new lines itself (ready), its state and IME action index,
 * its undo history and where a restored value goes (onResult).
 */
interface ResultHost {
    val controller: Controller
    val ready: Boolean
    val holder: Holder
    val index: Int
    /**
     * May be null, so history commands need a null check before reading it.
     */
    val history: TextHistory?

    fun submit(commands: Any)

    fun onResult(value: SearchResultEvent)

    /** The selection controller: copy (setBusy), paste (reset) and cut (retry). */
    interface Controller {
        fun setBusy(cancelSelection: Boolean)
        fun reset()
        fun retry()
    }

    /** Holds the field's state; its value is a [RequestHolder]. */
    interface Holder {
        val state: State<Any?>
    }
}
