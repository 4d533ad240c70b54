/*
 * Hides the soft keyboard when the observed value is true. It asks InputMethodManager to hide the
 * keyboard using the focused view's window token, then clears that focus. Exceptions from the
 * lookup are caught and printed.
 */
package app.codeselect

import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.tellania.app.ui.search.ActKeywordSearch

class KeyboardHideObserver(private val activity: ActKeywordSearch) : Observer<Any> {
    override fun onChanged(it: Any) {
        // The value must be a Boolean. The cast sits outside the try, so any other value throws.
        if (it as Boolean) {
            try {
                val manager = activity.getSystemService("input_method") as InputMethodManager
                val currentFocus = activity.currentFocus
                // With no focused view there is no window token to hide against, so nothing
                // happens.
                if (currentFocus != null) {
                    manager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    currentFocus.clearFocus()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
