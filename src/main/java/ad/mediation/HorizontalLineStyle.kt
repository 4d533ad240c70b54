/*
 * A fixed-aspect banner in the horizontal-line orientation built with 8f, whose padding removal is
 * always the same RemovePadding(13).
 */
package ad.mediation

class HorizontalLineStyle : FixedAspectBannerAd(Orientation.HORIZONTAL_LINE, 8f) {

    val removePadding = BannerSpec.RemovePadding(13)

    override fun paddingRemoval(): BannerSpec.RemovePadding {
        return removePadding
    }
}
