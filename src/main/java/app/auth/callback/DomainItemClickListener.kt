/*
 * Only the done action is handled: the keyboard is hidden first, and then the presenter shows the
 * domain list again.
 */
package app.auth.callback

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.util.ViewUtils2

/**
 * The done key of the dev-domain slot field: the slot is already stored as it is typed, so this
 * closes the keyboard and shows the domains once more.
 */
class DomainItemClickListener(private val presenter: DomainPresenter) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false for other actions leaves them to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        ViewUtils2.hideKeyboard(v)
        presenter.showDomains()
        return true
    }
}
