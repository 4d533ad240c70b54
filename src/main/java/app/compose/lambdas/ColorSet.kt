/*
 * Plain value holder for four colours, compared and copied as data.
 */
package app.compose.lambdas

import androidx.compose.ui.graphics.Color

internal data class ColorSet(
    val color1: Color,
    val color2: Color,
    val color3: Color,
    val color4: Color,
)
