/*
 * medium equals Spacing.medium, so changing that spacing step also reshapes card corners.
 */
package design.theme

/** Corner radii of the cards, on the same scale as [Spacing]. */
object Radius {
    val medium: Float = Spacing.medium
}
