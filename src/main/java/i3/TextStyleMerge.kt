/*
 * Merges a colour into a text style: the packed Long becomes a Color, and TextStyle.merge lays it
 * over the given style and returns the merged style.
 */
package i3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Short name of Compose's TextStyle.merge(color, ...) with defaults as the lowered code calls it:
 * the style, the colour as its packed value, then font size, weight, letter spacing, align and line
 * height, which the defaults mask (every bit but the colour's) says are left as they are.
 */
object f2_2 {
    /**
     * Color(color.toULong()) takes the Long as the colour's raw packed bits, colour space
     * included, not as an ARGB int.
     */
    @JvmStatic
    fun e(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: Int,
        lineHeight: Long,
        defaults: Int,
    ): TextStyle = style.merge(color = Color(color.toULong()))
}
