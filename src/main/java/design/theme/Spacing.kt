package design.theme

import shape.ShapeFactory
import shape.TextShape

object Spacing {
    val small: Float = 8f

    val medium: Float = 12f

    val large: Float = 16f

    val xlarge: Float = 20f

    val infinite: Float = 999f

    /**
     * The corner radius is large (16f). defaultShape refers to this same object.
     */
    val roundedShape: TextShape = ShapeFactory.rounded(large)

    val defaultShape: TextShape = roundedShape
}
