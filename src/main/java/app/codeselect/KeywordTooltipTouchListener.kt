/*
 * On touch down, enables recent searches only while the favorite-keyword tooltip is hidden, then
 * fires the related-search publisher; the touch is never consumed.
 */
package app.codeselect

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.tellania.app.ui.search.ActKeywordSearchTypeB

class KeywordTooltipTouchListener(private val activity: ActKeywordSearchTypeB) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // performClick runs for every event that reaches this listener, not only ACTION_DOWN.
        view?.performClick()
        if (event?.action == MotionEvent.ACTION_DOWN) {
            activity.searchViewModel.isRecentEnabled = !(activity.binding.adBoard.clTooltipFavoriteKeyword.isVisible)
            activity.searchViewModel.relatedSearchPublisher.invoke(Unit)
        }
        return false
    }
}
