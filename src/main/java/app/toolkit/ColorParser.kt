/*
 * Converts a hex color string, with optional trailing alpha, into an Android color int.
 */
package app.toolkit

import android.graphics.Color

fun String.parseColor(): Int {
    if (this[0] !in "#" && length !in intArrayOf(7, 9)) {
        throw IllegalArgumentException("Unknown color.")
    }

    var hexColor = this
    if (hexColor.length == 9) {
        val alphaHex = hexColor.substring(7)
        val hex = hexColor.substring(1, 7)
        // Moves the trailing alpha to the front, so "#11223344" becomes "#44112233".
        hexColor = "#$alphaHex$hex"
    }

    return Color.parseColor(hexColor)
}
