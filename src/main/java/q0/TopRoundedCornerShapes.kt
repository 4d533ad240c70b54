/*
 * Builds a shape with the given top corner radii in dp and square bottom corners, for example
 * b(16f, 16f).
 */
package q0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Stand-in for foundation's RoundedCornerShapeKt: b rounds the top corners (dp), the bottom ones stay square. */
object TopRoundedCornerShapes {
    @JvmStatic
    fun b(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
}
