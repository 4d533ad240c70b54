/*
 * Reacts to page swipes in the map's pager. Each selection sends a swipe click event, then syncs
 * the selected marker only when the review panel is at rest or on the first selection.
 */
package app.interest

import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsUtil
import com.tellania.app.R
import app.ui.binding.AbstractMapBinding

class HotspotPageChangeCallback(private val fragment: QuareMexFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        fragment.apply {
            val context = this.requireContext()
            context.getString(R.string.ga_recruit_map_title)
            context.getString(R.string.ga_recruit_map_url)
            AnalyticsUtil.sendClickEvent(context, "알바지도_MO", "지도_채용정보", "스와이프")

            val translationY = (binding as AbstractMapBinding).reviewPanel.rootLayout.translationY
            // The marker is synced only when the panel root's translationY is exactly 0 or on the
            // first load. Because isFirstLoad is cleared after every selection, later swipes
            // depend on the translation alone.
            if (translationY == 0f || isFirstLoad) {
                QuareMexFragment.markSelectedMarker(this, position, isFirstLoad)
            }

            isFirstLoad = false
        }
    }
}
