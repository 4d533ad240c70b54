package design.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacing {
    val xSmall: Float = 4f

    val small: Float = 8f

    val medium: Float = 12f

    val large: Float = 16f

    val xlarge: Float = 20f

    val infinite: Float = 999f

    /**
     * The corner radius is large (16f). defaultShape refers to this same object.
     */
    val roundedShape: Shape = RoundedCornerShape(large.dp)

    val radius: Dp = large.dp

    val defaultShape: Shape = roundedShape

    /** Horizontal padding of the selection sheets' category chips and check rows (large, 16dp). */
    val chipHorizontalPadding: Dp = large.dp

    val rowHorizontalPadding: Dp = large.dp
}
