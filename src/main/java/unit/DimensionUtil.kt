/*
 * toSp(14) equals 14.sp; the number is taken as given, with no range check.
 */
package unit

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Whole-number sizes as Compose sp units. */
object DimensionUtil {
    fun toSp(value: Int): TextUnit = value.sp
}
