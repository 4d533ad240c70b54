/*
 * Wraps content in a CompositionLocalProvider, with MaterialTheme inside it taking theme.colors()
 * as its scheme. Because LocalDensity is replaced for everything inside, nonScaledSp sees font
 * scale 1 there and changes nothing: 14.nonScaledSp gives 14 / 1 = 14 sp.
 */
package app.ui.compose2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import theme.LocalTheme
import theme.AppPalette

/**
 * The app's theme around a screen: the palette goes to [LocalTheme] and, as a colour scheme, to
 * MaterialTheme. The density keeps the platform's value with font scale 1, so text does not grow
 * with the system font size.
 */
@Composable
fun AppTheme(
    theme: AppPalette = AppPalette.Default,
    themeMode: ThemeMode = ThemeMode.LIGHT,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current.density
    CompositionLocalProvider(LocalTheme provides theme, LocalDensity provides Density(density, 1f)) {
        MaterialTheme(colorScheme = theme.colors(), content = content)
    }
}
