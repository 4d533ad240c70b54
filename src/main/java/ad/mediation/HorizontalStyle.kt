/*
 * A fixed-aspect banner in horizontal orientation built with 12f that always reports its indicator
 * as visible.
 */
package ad.mediation

class HorizontalStyle : FixedAspectBannerAd(Orientation.HORIZONTAL, 12f) {
    val indicatorVisible: Boolean = true

    override fun isIndicatorVisible(): Boolean {
        return indicatorVisible
    }
}
