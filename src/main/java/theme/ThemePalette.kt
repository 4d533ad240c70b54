/*
 * Turns an app palette into a Material colour scheme and offers the default palette to composables
 * through LocalTheme, whose fields screens read directly.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * What AppTheme hands to MaterialTheme: the app's palette (design.theme.TargetItem, i.e.
 * app.theme.ThemeColors) or one of the Material colour schemes (design.theme.ColorSchemeProvider).
 */
interface ThemePalette {
    /** The material colour scheme that AppTheme hands to MaterialTheme. */
    fun colors(): ColorScheme
}

/**
 * The colours the screens read through [LocalTheme]. [Default] holds the values of
 * app.theme.ThemeColors, the palette that AppTheme always picks (primary type, light mode).
 */
class AppPalette(
    val primary: Color,
    val accent: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val titleText: Color,
    val background: Color,
) : ThemePalette {
    /**
     * background fills onPrimary and surface, and textPrimary fills onBackground and onSurface;
     * accent, textSecondary and titleText stay out of the scheme, and other slots keep
     * lightColorScheme's defaults.
     */
    override fun colors(): ColorScheme = lightColorScheme(
        primary = primary,
        onPrimary = background,
        background = background,
        onBackground = textPrimary,
        surface = background,
        onSurface = textPrimary,
    )

    companion object {
        val Default = AppPalette(
            primary = Color(0xFFFF6D12),
            accent = Color(0xFFFF6D12),
            textPrimary = Color(0xFF1A1A1E),
            textSecondary = Color(0xFF768091),
            titleText = Color(0xFF1A1A1E),
            background = Color(0xFFFFFFFF),
        )
    }
}

/**
 * With no provider above, reads give Default; since the local is static, providing another palette
 * recomposes all content below it, not only its readers.
 */
val LocalTheme = staticCompositionLocalOf { AppPalette.Default }
