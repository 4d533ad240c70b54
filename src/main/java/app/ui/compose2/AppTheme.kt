package app.ui.compose2

import androidx.compose.runtime.*

import androidx.compose.runtime.a_2

import app.dispatch.MiscSupplier

import app.theme.DarkColorScheme
import app.theme.DarkHighContrastColorScheme
import app.theme.LightColorScheme
import app.theme.LightHighContrastColorScheme
import app.theme.MediumContrastLightColorScheme
import app.theme.ThemeColors

import errors.EnumMismatchException

import theme.ThemePalette

import locals.LocalProvider
import locals.ProviderSetter

import lambdas.ComposableLambda
import lambdas.ComposableLambdaFactory

import units.Density
import units.LayoutDensity

import platform.PlatformLocals

object AppTheme {
    @JvmField
    val LocalTheme: LocalProvider<ThemePalette>
    @JvmField
    val LocalThemeType: LocalProvider<ErrorConsumer>
    @JvmField
    val LocalThemeMode: LocalProvider<CorpFragment>

    @JvmStatic
    fun ProvideTheme(
        themeType: ErrorConsumer,
        themeMode: CorpFragment,
        content: ComposableLambda,
        composer: a_2,
        changed: Int,
    ) {
        var themeType = themeType
        var themeMode = themeMode
        // Example: changed = 0x80 gives (0xB6 and 0x93) = 0x92 = 146, so skipping is possible.
        // changed = 0 gives 0x12, so it always recomposes.
        val restartComposer = composer.u(-1668675862)
        // Skip only when nothing changed and the composer allows skipping.
        if (((changed or 0x36) and 0x93) != 146 || !restartComposer.c()) {
            val theme: ThemePalette
            // The passed type and mode are replaced, so selection always starts from THEME_PRIMARY
            // with LIGHT.
            themeType = ErrorConsumer.THEME_PRIMARY
            themeMode = CorpFragment.LIGHT

            // Outer ordinal picks the theme type, inner ordinal the mode. Any other ordinal throws
            // EnumMismatchException.
            theme = when (themeType.ordinal) {
                0 -> when (themeMode.ordinal) {
                    0 -> ThemeColors
                    1 -> MediumContrastLightColorScheme
                    else -> throw EnumMismatchException(0)
                }
                1 -> when (themeMode.ordinal) {
                    0 -> LightColorScheme
                    1 -> DarkColorScheme
                    else -> throw EnumMismatchException(0)
                }
                2 -> when (themeMode.ordinal) {
                    0 -> LightHighContrastColorScheme
                    1 -> DarkHighContrastColorScheme
                    else -> throw EnumMismatchException(0)
                }
                else -> throw EnumMismatchException(0)
            }
            val baseDensity = (restartComposer.M(PlatformLocals.LocalDensity) as Density).density
            // Keeps the platform density value and passes 1.0f as the second factor, overriding
            // LocalDensity for the content.
            val scaledDensity = LayoutDensity(baseDensity, 1.0f)
            ProviderSetter.provideValues(
                arrayOf(LocalTheme.provides(theme), LocalThemeType.provides(themeType), LocalThemeMode.provides(themeMode), PlatformLocals.LocalDensity.provides(scaledDensity)),
                ComposableLambdaFactory
                    .create(-788514262, ThemeContent(theme, content), restartComposer),
                restartComposer,
                56,
            )
        } else {
            restartComposer.k()
        }
        val scope = restartComposer.W() ?: return
        // The restart lambda captures themeType and themeMode after any reassignment, not
        // necessarily the values passed in.
        scope.d = ComposeThemeInvoker(themeType, themeMode, content, changed)
    }

    init {
        LocalTheme = LocalProvider(MiscSupplier(1))
        LocalThemeType = LocalProvider(ProviderSupplier(0))
        LocalThemeMode = LocalProvider(LocalProviderSupplier(0))
    }
}
