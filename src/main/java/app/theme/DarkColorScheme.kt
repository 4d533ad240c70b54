/*
 * Supplies a dark Material 3 ColorScheme built from fixed Long colors produced by Color2.fromLong.
 * Kotlin runs this object's property initializers and init blocks once, in source order, on its
 * first access, so every fromLong call here happens at that moment. colorScheme reads seven of the
 * seventeen properties and passes them to createColorScheme, and the others are exposed only as
 * properties. LightColorScheme holds the same values except primary and background, and in both
 * objects primary equals background.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import app.compose.lambdas.createColorScheme
import design.theme.ColorSchemeProvider
import graphics.Color2

object DarkColorScheme : ColorSchemeProvider {
    override val primary: Long = Color2.fromLong(4294216777L)
    override val onPrimary: Long = Color2.fromLong(4282204745L)
    override val primaryContainer: Long = Color2.fromLong(4280888370L)
    override val onPrimaryContainer: Long = Color2.fromLong(4282270539L)
    override val inversePrimary: Long = Color2.fromLong(4282204745L)
    override val secondary: Long = Color2.fromLong(4279834910L)

    init {
        // Unused palette color
        Color2.fromLong(4280822579L)
    }

    override val onSecondary: Long = Color2.fromLong(4294967295L)
    override val secondaryContainer: Long = Color2.fromLong(4287863720L)
    override val onSecondaryContainer: Long = Color2.fromLong(4287863720L)
    override val tertiary: Long = Color2.fromLong(4287929256L)
    override val onTertiary: Long = Color2.fromLong(4294720315L)
    override val tertiaryContainer: Long = Color2.fromLong(4283850347L)
    override val onTertiaryContainer: Long = Color2.fromLong(4294967295L)
    override val background: Long = Color2.fromLong(4294216777L)

    init {
        // Unused palette colors
        Color2.fromLong(4287863720L)
        Color2.fromLong(4283850347L)
        Color2.fromLong(4294967295L)
        Color2.fromLong(4282204745L)
        Color2.fromLong(4280822579L)
    }

    override val onBackground: Long = Color2.fromLong(4283850347L)
    override val surface: Long = Color2.fromLong(4280822579L)

    init {
        // Unused palette color
        Color2.fromLong(4282204745L)
    }

    override val onSurface: Long = Color2.fromLong(4294967295L)

    init {
        // Unused palette color
        Color2.fromLong(4287863720L)
    }

    /**
     * Arguments are positional, so onTertiaryContainer goes second, between primary and onPrimary.
     * Changing any of the ten properties not listed here does not alter what is passed.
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
