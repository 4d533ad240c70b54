/*
 * Top-level composables that the short-named Java classes call. Where the library uses default
 * parameters, each takes nullable arguments and an int defaults mask, and it turns packed Long
 * colours back into Color with the unsigned constructor.
 */
package f1

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle

/*
 * Material3 composables for the short-named Java classes of this package. Java can't name the
 * library's mangled JVM names (Icon-ww6aTOc); these source-form functions can, and Java calls them
 * with the composer the plugin adds.
 */

/** Bit 3 of defaults: no tint given, the content colour applies; bit 2: no modifier. */
@Composable
fun iconOfPainter(painter: Painter, description: String?, modifier: Modifier?, tint: Long, defaults: Int) {
    // For example, defaults 8 takes LocalContentColor and ignores tint, while defaults 0 draws
    // with the packed tint as given.
    val color = if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong())
    // A null modifier falls back to the empty Modifier even with bit 2 clear; defaults 12 applies
    // both fallbacks.
    Icon(painter, description, if (defaults and 4 != 0 || modifier == null) Modifier else modifier, color)
}

/**
 * Text with the arguments the lowered calls give: a modifier, a colour (bit 2 of defaults: none,
 * the style's or the content colour) and a style; the other Text arguments keep their defaults.
 */
@Composable
fun textOfString(text: String, modifier: Modifier?, color: Long, style: TextStyle?, defaults: Int) {
    // Unspecified makes Text take the style's colour, then the content colour; a null style
    // becomes the ambient LocalTextStyle.
    Text(
        text,
        modifier ?: Modifier,
        color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
        style = style ?: LocalTextStyle.current,
    )
}

/** IconButton with the arguments the lowered calls give: the click, a modifier and the icon; enabled and colours keep their defaults. */
@Composable
fun iconButtonOf(onClick: () -> Unit, modifier: Modifier?, content: @Composable () -> Unit) {
    // Only modifier is null-guarded; onClick and content are passed as given.
    IconButton(onClick, modifier ?: Modifier, content = content)
}
