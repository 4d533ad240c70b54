/*
 * fromLong runs an ARGB Long through Color(Long) and returns its packed bits; c performs the same
 * conversion under a shorter name.
 */
package graphics

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color(Long) under the palettes' names: an ARGB literal such as 0xFFFF6D12 becomes the
 * packed Color value (the inline class's Long) that the palettes keep.
 */
object Color2 {
    @JvmStatic
    fun fromLong(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun c(argb: Long): Long = fromLong(argb)
}
