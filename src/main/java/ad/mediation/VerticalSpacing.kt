/*
 * A vertical BannerSpec with height 8; horizontalPadding becomes verticalPadding and spacing
 * becomes horizontalPadding.
 */
package ad.mediation

open class VerticalSpacing constructor(
    spacing: Int,
    horizontalPadding: Float,
    removePadding: Boolean
) : BannerSpec(
    orientation = Orientation.VERTICAL,
    height = 8F,
    verticalPadding = horizontalPadding,
    horizontalPadding = spacing,
    removePadding = removePadding
)
