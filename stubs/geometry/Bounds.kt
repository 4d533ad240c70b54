@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Short names of Compose's Rect (androidx.compose.ui.geometry) as the merged lambdas use it, with
// offsets and sizes in their packed Long form (x or width in the high 32 bits, y or height in the
// low 32, as floats).
package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

typealias Bounds = Rect

val Rect.Companion.ZERO: Rect get() = Rect.Zero

fun Rect.topLeft(): Long = topLeft.packedValue

fun Rect.size(): Long = size.packedValue

fun boundsOf(topLeft: Long, size: Long): Rect = Rect(Offset(topLeft), Size(size))
