/*
 * Returns a layout callback that converts the measured pixel width to Dp and passes it to
 * setParentWidth. For example, 300 px at density 2 gives 150 dp.
 */
package app.raltadex.filter

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

private fun WidthMeasureListener(
    density: Density,
    setParentWidth: (Dp) -> Unit
): (LayoutCoordinates) -> Unit = { coordinates ->
    val width = coordinates.size.width
    setParentWidth(with(density) { width.toDp() })
}
