/*
 * Reads the same LocalTheme that AppTheme provides, so outside an AppTheme it yields LocalTheme's
 * own default.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppPalette

/** The palette of the enclosing [AppTheme], as the screens read it (AppTheme.colors.textPrimary). */
val AppTheme.colors: AppPalette
    @Composable
    @ReadOnlyComposable
    get() = theme.LocalTheme.current
