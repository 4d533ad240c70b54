/*
 * Builds a context whose night-mode bits follow the app's theme setting. It also tells whether a
 * context is an Activity or wraps one.
 */
package ad.mediation

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import ad.ThemeMode
import com.naver.gfpsdk.internal.b_2

internal object NightModeUtils {

    fun createNightContext(
        base: Context
    ): Context {
        // The value is cast to ThemeMode, so a value of any other type throws ClassCastException.
        // SYSTEM maps to UNDEFINED, which clears the night bits instead of setting them.
        val uiMode: Int = when (b_2.a.g().b() as ThemeMode) {
            ThemeMode.DARK -> Configuration.UI_MODE_NIGHT_YES
            ThemeMode.LIGHT -> Configuration.UI_MODE_NIGHT_NO
            ThemeMode.SYSTEM -> Configuration.UI_MODE_NIGHT_UNDEFINED
        }
        // Works on a copy of the base configuration. Example: uiMode 0x21 (normal, night yes) with
        // LIGHT has the 0x30 night bits cleared and 0x10 ORed in, giving 0x11.
        val configuration = Configuration(base.resources.configuration).apply {
            this.uiMode = (this.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or uiMode
        }
        return base.createConfigurationContext(configuration)
    }

    fun isActivity(
        context: Context?
    ): Boolean {
        // Application and Service are ContextWrappers too, so they are matched first to end the
        // search. Other wrappers are unwrapped through baseContext until an Activity or a
        // non-wrapper is reached; null gives false.
        when (context) {
            is Activity -> {
                return true
            }
            is Application, is Service -> {
                return false
            }
            is ContextWrapper -> {
                return isActivity(context.baseContext)
            }
        }
        return false
    }
}
