/*
 * Hides the soft keyboard and clears focus from the focused view when a touch starts on the view
 * this listener is attached to, without consuming the touch.
 */
package app.codeselect

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.tellania.app.ui.search.ActCodeSearchPopup

class HideKeyboardTouchListener(private val popup: ActCodeSearchPopup) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val action = event.action
        // 키보드 없애기
        if (action == MotionEvent.ACTION_DOWN) {
            val activity = popup.activityContext

            try {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val curFocus = activity.currentFocus
                // Nothing happens when no view in the activity has focus.
                if (curFocus != null) {
                    imm.hideSoftInputFromWindow(curFocus.windowToken, 0)
                    curFocus.clearFocus()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Returning false lets the view's own touch handling still run.
        return false
    }
}
