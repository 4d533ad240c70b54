/*
 * Pads a modifier on all four sides from raw floats, turning each into Dp.
 */
package j0

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Stand-in for foundation's PaddingKt; sizes are in dp. g pads start, top, end and bottom. */
object PaddingModifiers {
    /**
     * Start and end follow the layout direction, so they swap in right-to-left layouts.
     */
    @JvmStatic
    fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
