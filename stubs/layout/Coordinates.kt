@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Short names of Compose's LayoutCoordinates (androidx.compose.ui.layout) as the merged lambdas call
// them, with positions in their packed Long form (x in the high 32 bits, y in the low 32, as floats).
package layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

typealias Coordinates = LayoutCoordinates

fun LayoutCoordinates.toRoot(position: Long): Long = localToRoot(Offset(position)).packedValue

fun LayoutCoordinates.isAttached(): Boolean = isAttached

fun LayoutCoordinates.localPositionOf(source: LayoutCoordinates, position: Long): Long =
    localPositionOf(source, Offset(position)).packedValue

fun rootOf(coordinates: LayoutCoordinates): LayoutCoordinates = coordinates.findRootCoordinates()
