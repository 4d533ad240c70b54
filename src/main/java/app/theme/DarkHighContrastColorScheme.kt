/*
 * Supplies the high-contrast dark ColorScheme from fixed Color2.fromLong values, laid out like
 * DarkColorScheme. Of the seven values passed on, primary and onTertiaryContainer match
 * DarkColorScheme and the other five differ. Secondary and onSecondary hold each other's
 * DarkColorScheme values. Primary and background are again equal.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import app.compose.lambdas.createColorScheme
import design.theme.ColorSchemeProvider
import graphics.Color2

/**
 * Only seven of these values reach createColorScheme. Initializers and init blocks run
 * in source order.
 */
object DarkHighContrastColorScheme : ColorSchemeProvider {
    override val primary: Long = Color2.fromLong(4294216777L)
    override val onPrimary: Long = Color2.fromLong(4294571247L)
    override val primaryContainer: Long = Color2.fromLong(4294375416L)
    override val onPrimaryContainer: Long = Color2.fromLong(4292204764L)
    override val inversePrimary: Long = Color2.fromLong(4294375416L)
    /**
     * Equals onTertiaryContainer and surface, so the second, fourth and sixth createColorScheme
     * arguments are identical. onSecondary and onSurface also share one value, which makes the
     * fifth and seventh arguments identical.
     */
    override val secondary: Long = Color2.fromLong(4294967295L)

    init {
        // Unused palette color
        Color2.fromLong(4294967295L)
    }

    override val onSecondary: Long = Color2.fromLong(4279834910L)
    override val secondaryContainer: Long = Color2.fromLong(4285890449L)
    override val onSecondaryContainer: Long = Color2.fromLong(4285956241L)
    override val tertiary: Long = Color2.fromLong(4287929256L)
    override val onTertiary: Long = Color2.fromLong(4294720315L)
    override val tertiaryContainer: Long = Color2.fromLong(4289705407L)
    override val onTertiaryContainer: Long = Color2.fromLong(4294967295L)
    override val background: Long = Color2.fromLong(4294216777L)

    init {
        // Unused palette colors
        Color2.fromLong(4285890449L)
        Color2.fromLong(4290889420L)
        Color2.fromLong(4294967295L)
        Color2.fromLong(4293257450L)
        Color2.fromLong(4294571247L)
    }

    override val onBackground: Long = Color2.fromLong(4292270299L)
    override val surface: Long = Color2.fromLong(4294967295L)

    init {
        // Unused palette color
        Color2.fromLong(4294571247L)
    }

    override val onSurface: Long = Color2.fromLong(4279834910L)

    init {
        // Unused palette color
        Color2.fromLong(4285890449L)
    }

    /**
     * The call uses the same positional order as the other schemes, so swapping two properties
     * here swaps which createColorScheme parameter each one lands in.
     */
    override fun colorScheme(): ColorScheme {
        return createColorScheme(
            primary,
            onTertiaryContainer,
            onPrimary,
            secondary,
            onSecondary,
            surface,
            onSurface,
        )
    }
}
