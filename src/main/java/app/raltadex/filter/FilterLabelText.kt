/*
 * Composable label that centres its text in all the space it is given, in 14 sp medium weight with
 * a 22 sp line height in the app font family, and picks one of two colours from the enabled flag.
 */
package app.raltadex.filter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import design.theme.Typography as AppFonts
import unit.DimensionUtil.toSp as spOf

class FilterLabelText(
    private val text: String,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke() {
        // Enabled and disabled labels differ only in this colour; size, weight, font and line
        // height stay the same.
        val color = if (enabled) Color(0xFFFF6D11) else Color(0xFF1A1A1E)
        val style = TextStyle(
            color = color,
            fontSize = spOf(14),
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.fontFamily,
            lineHeight = spOf(22)
        )
        // fillMaxSize lets the box take the parent's full bounds, so Center alignment places the
        // text in the middle of the whole slot rather than around its own size.
        val boxModifier = Modifier.fillMaxSize()
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            Text(text, style = style)
        }
    }
}
