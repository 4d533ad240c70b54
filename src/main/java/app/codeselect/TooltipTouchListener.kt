/*
 * On each touch, performs a click on the view. On ACTION_DOWN, it also records whether the
 * keyboard is treated as shown and fires recentSearchPublisher.
 */
package app.codeselect

import android.view.MotionEvent
import android.view.View
import app.ui.binding.MainFragmentBinding2
import com.tellania.app.ui.search.ActKeywordSearchTypeB

class TooltipTouchListener(private val activity: ActKeywordSearchTypeB) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        v?.performClick()
        event?.run {
            if (action == MotionEvent.ACTION_DOWN) {
                activity.searchViewModel.run {
                    // This is the opposite of the tooltip's visibility: VISIBLE gives false, and
                    // INVISIBLE or GONE gives true.
                    keyboardShown = ((activity.getBinding2() as MainFragmentBinding2)
                            .adBoard
                            .clTooltipMatchKeyword
                            .visibility == View.VISIBLE)
                            .not()

                    activity.searchViewModel.recentSearchPublisher.invoke(Unit)
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
