/*
 * Palette contract listing seventeen Material roles as packed Color Longs; implementers supply
 * colorScheme(), which ThemePalette's colors() returns.
 */
package design.theme

import androidx.compose.material3.ColorScheme
import theme.ThemePalette

/**
 * A Material colour scheme given role by role (app.theme's light, dark and contrast schemes), each
 * colour a packed Compose Color value; colorScheme() is what AppTheme hands to MaterialTheme.
 */
interface ColorSchemeProvider : ThemePalette {
    val primary: Long
    val onPrimary: Long
    val primaryContainer: Long
    val onPrimaryContainer: Long
    val inversePrimary: Long
    val secondary: Long
    val onSecondary: Long
    val secondaryContainer: Long
    val onSecondaryContainer: Long
    val tertiary: Long
    val onTertiary: Long
    val tertiaryContainer: Long
    val onTertiaryContainer: Long
    val background: Long
    val onBackground: Long
    val surface: Long
    val onSurface: Long

    /**
     * The interface never reads the Long roles itself; how they feed the scheme is left to each
     * implementer.
     */
    fun colorScheme(): ColorScheme

    override fun colors(): ColorScheme = colorScheme()
}
