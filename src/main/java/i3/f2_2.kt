package i3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Short name of Compose's TextStyle constructor as the lowered code calls it: colour as its packed
 * value, then size, weight, family and line height (the letter spacing and align arguments are
 * passed as their defaults, which the defaults mask says).
 */
fun f2_2(
    color: Long,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: TextUnit,
    defaults: Int,
): TextStyle = TextStyle(
    color = Color(color.toULong()),
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = lineHeight,
)
