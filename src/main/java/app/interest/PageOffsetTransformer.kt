/*
 * Shifts every ViewPager2 page against its position by twice the gap plus the peek width. With a
 * gap of 8 and a peek of 20, a page at position 1 moves −36 px; pages beyond −1 get the opposite
 * sign.
 */
package app.interest

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class PageOffsetTransformer(private val pageGap: Float, private val peekWidth: Float) : ViewPager2.PageTransformer {

    override fun transformPage (page: View, position: Float) {
        val offset = -(2 * pageGap + peekWidth) * position
        when {
            position < -1 -> page.translationX = -offset
            position <= 1 -> {
                page.translationX = offset
            }
            else -> {
                page.translationX = offset
            }
        }
    }
}
