package g2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

// Short members of Compose's DrawScope; sizes, offsets and colours travel packed in a Long.

/** v1: a dp value in pixels. */
fun DrawScope.v1(dp: Float): Float = Dp(dp).toPx()

/** b: the drawing area's size, packed. */
fun DrawScope.b(): Long = size.packedValue

/** e0: drawRect with its defaults mask (bit 3 set: full alpha). */
fun DrawScope.Companion.e0(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) =
    scope.drawRect(
        Color(color.toULong()),
        Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt())),
        Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())),
        if (mask and 8 != 0) 1f else alpha
    )
