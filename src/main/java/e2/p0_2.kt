/*
 * c passes an ARGB Long through Color(Long) and returns the packed bits that the unpacking helpers
 * expect.
 */
package e2

import androidx.compose.ui.graphics.Color

/** Short name of Compose's colour functions; colours travel as their packed Long value. */
object p0_2 {
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
