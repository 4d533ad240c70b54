/*
 * Turns an editor action on a keyword field into a single NotifyCallback call that carries the
 * field's current text.
 */
package app.keyword.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.listener2.NotifyCallback

/**
 * The keyboard's search (or enter) key of a keyword field: hands the typed keyword to the
 * screen's NotifyCallback.
 */
class MsaGeneralService(private val listener: NotifyCallback) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // A hardware enter arrives as IME_NULL on both key down and key up, and only the down
        // event passes. A null event is refused too, so one press notifies once.
        if (actionId == EditorInfo.IME_NULL && event?.action != KeyEvent.ACTION_DOWN) return false
        listener.onNotify(v.text.toString())
        // Returning true consumes the action, so the keyboard's default handling doesn't also run.
        return true
    }
}
