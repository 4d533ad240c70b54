/*
 * Renders AppTheme.ProvideTheme in a Robolectric activity with a content lambda that records the
 * theme type, mode and color scheme it reads from the theme's composition locals. The test then
 * switches the mode state and checks that the recorded values follow it. The lambda clears its
 * list on every run, so after each looper drain the list holds only the latest composition's
 * values.
 */
package app.ui.compose2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.M
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import app.theme.DarkColorScheme
import app.theme.LightColorScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** AppTheme.ProvideTheme hands its content the palette, type and mode it is given. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppThemeTest {

    @Test
    fun givenTypeAndModePickThePaletteAndAModeChangeIsApplied() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { c ->
            val mode = mutableStateOf(ThemeMode.DARK)
            val seen = mutableListOf<Any>()
            // Key 1 with tracked set to true; the lambda reads each local through M, which
            // forwards to consume on the composer.
            val content = composableLambdaInstance(1, true, { composer: Composer, _: Int ->
                seen.clear()
                seen += composer.M(AppTheme.LocalThemeType)
                seen += composer.M(AppTheme.LocalThemeMode)
                seen += composer.M(AppTheme.LocalTheme)
            })
            // 0x186: the type is a constant and the content stays the same; the mode is uncertain.
            c.get().setContent { AppTheme.ProvideTheme(ThemeType.THEME_MATERIAL, mode.value, content, currentComposer, 0x186) }
            // Draining the main looper lets the first composition run before the list is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(ThemeType.THEME_MATERIAL, ThemeMode.DARK), seen.take(2))
            assertSame(DarkColorScheme, seen[2])

            // The mode state is read inside setContent's lambda, so writing it recomposes
            // ProvideTheme with LIGHT.
            mode.value = ThemeMode.LIGHT
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(ThemeType.THEME_MATERIAL, ThemeMode.LIGHT), seen.take(2))
            assertSame(LightColorScheme, seen[2])
        }
        // Compose's main dispatcher outlives the test: let it finish what the closing posted
        shadowOf(Looper.getMainLooper()).idle()
    }
}
