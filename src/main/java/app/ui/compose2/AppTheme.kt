/*
 * Picks one of six colour palettes from a theme type and mode and hands it, with the type, the
 * mode and an adjusted density, to nested content through composition locals. ProvideTheme is a
 * restartable composable. When the changed bits show no change and the composer can skip, it skips
 * its group. Otherwise it chooses the palette, builds a density with font scale 1, and calls
 * ProviderSetter.provideValues with a ThemeContent body around the content. The three theme locals
 * are created once in init, and a ComposeThemeInvoker is registered so the call can be restarted.
 */
package app.ui.compose2

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer

import app.dispatch.MiscSupplier

import app.theme.DarkColorScheme
import app.theme.DarkHighContrastColorScheme
import app.theme.LightColorScheme
import app.theme.LightHighContrastColorScheme
import app.theme.MediumContrastLightColorScheme
import app.theme.ThemeColors

import theme.ThemePalette

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import locals.ProviderSetter

object AppTheme {
    @JvmField
    val LocalTheme: ProvidableCompositionLocal<ThemePalette>
    @JvmField
    val LocalThemeType: ProvidableCompositionLocal<ThemeType>
    @JvmField
    val LocalThemeMode: ProvidableCompositionLocal<ThemeMode>

    @JvmStatic
    fun ProvideTheme(
        themeType: ThemeType,
        themeMode: ThemeMode,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) {
        var themeType = themeType
        var themeMode = themeMode
        // Example: changed = 0x92 (all three the same) gives 0x92 = 146, so skipping is possible.
        // changed = 0 gives 0, so it always recomposes.
        val restartComposer = composer.startRestartGroup(-1668675862)
        // Skip only when nothing changed and the composer allows skipping.
        if ((changed and 0x93) != 146 || !restartComposer.skipping) {
            val theme: ThemePalette

            // Palettes are chosen by ordinal. Type 0 gives ThemeColors or
            // MediumContrastLightColorScheme, type 1 gives Light or Dark, and type 2 gives the
            // high-contrast pair. For example, type ordinal 2 with mode ordinal 1 yields
            // DarkHighContrastColorScheme. A type ordinal above 2 or a mode ordinal above 1 throws
            // NoWhenBranchMatchedException.
            theme = when (themeType.ordinal) {
                0 -> when (themeMode.ordinal) {
                    0 -> ThemeColors
                    1 -> MediumContrastLightColorScheme
                    else -> throw NoWhenBranchMatchedException()
                }
                1 -> when (themeMode.ordinal) {
                    0 -> LightColorScheme
                    1 -> DarkColorScheme
                    else -> throw NoWhenBranchMatchedException()
                }
                2 -> when (themeMode.ordinal) {
                    0 -> LightHighContrastColorScheme
                    1 -> DarkHighContrastColorScheme
                    else -> throw NoWhenBranchMatchedException()
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val baseDensity = restartComposer.M(LocalDensity).density
            // Keeps the ambient pixel density but fixes fontScale at 1.0, so text inside the
            // themed content ignores the surrounding font scale.
            val scaledDensity = Density(baseDensity, 1.0f)
            // All four locals are provided together, so palette, type, mode and density inside the
            // content always come from the same call.
            ProviderSetter.provideValues(
                arrayOf(LocalTheme.provides(theme), LocalThemeType.provides(themeType), LocalThemeMode.provides(themeMode), LocalDensity.provides(scaledDensity)),
                composableLambda(restartComposer, -788514262, true, ThemeContent(theme, content)),
                restartComposer,
                56,
            )
        } else {
            restartComposer.skipToGroupEnd()
        }
        // A null scope means no restart is needed, so the method returns without installing a
        // restart lambda.
        val scope = restartComposer.endRestartGroup() ?: return
        // The restart lambda captures the themeType and themeMode that were passed in.
        scope.d = ComposeThemeInvoker(themeType, themeMode, content, changed) as (Composer, Int) -> Unit
    }

    init {
        // These defaults come from the suppliers only when a local is read with no provider above
        // it. Being static locals, a new provided value recomposes the whole provided subtree.
        LocalTheme = staticCompositionLocalOf { MiscSupplier(1).invoke() as ThemePalette }
        LocalThemeType = staticCompositionLocalOf { ProviderSupplier(0).invoke() as ThemeType }
        LocalThemeMode = staticCompositionLocalOf { LocalProviderSupplier(0).invoke() as ThemeMode }
    }
}
