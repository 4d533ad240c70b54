/*
 * Returns what composer.M yields for AppTheme.LocalTheme, cast to ThemePalette, inside a replace
 * group with a fixed key.
 */
package app.ui.compose2

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer

import theme.ThemePalette

object ThemeLocal {
    @JvmStatic
    fun currentTheme(composer: Composer): ThemePalette {
        composer.startReplaceGroup(-1060002079)
        val theme = composer.M(AppTheme.LocalTheme) as ThemePalette
        composer.endReplaceGroup()
        return theme
    }
}
