/*
 * Two ways into the same Material3 light scheme: ModelInfo.e takes a defaults mask, while
 * createColorScheme supplies a fixed one and forwards to e. Each Long becomes a Compose Color by
 * reinterpreting its bits as a ULong, the packed form Color's constructor takes, so a negative
 * Long is still a valid colour.
 */
package app.compose.lambdas

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Material's lightColorScheme as the palettes call it: seven packed Color values for primary,
 * onPrimary, secondary, background, onBackground, surface and onSurface, in that order; every other
 * role keeps Material's default. defaults is the lowered call's mask of defaulted parameters, which
 * names these same seven as given.
 */
object ModelInfo {
    @JvmStatic
    fun e(
        primary: Long,
        onPrimary: Long,
        secondary: Long,
        background: Long,
        onBackground: Long,
        surface: Long,
        onSurface: Long,
        defaults: Int,
    ): ColorScheme = lightColorScheme(
        primary = Color(primary.toULong()),
        onPrimary = Color(onPrimary.toULong()),
        secondary = Color(secondary.toULong()),
        background = Color(background.toULong()),
        onBackground = Color(onBackground.toULong()),
        surface = Color(surface.toULong()),
        onSurface = Color(onSurface.toULong()),
    )
}

/** The same seven roles, for the schemes that give no defaults mask. */
fun createColorScheme(
    primary: Long,
    onPrimary: Long,
    secondary: Long,
    background: Long,
    onBackground: Long,
    surface: Long,
    onSurface: Long,
): ColorScheme = ModelInfo.e(primary, onPrimary, secondary, background, onBackground, surface, onSurface, -122916)
