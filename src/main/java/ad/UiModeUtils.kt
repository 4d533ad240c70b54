/*
 * Decides whether dark theme applies: fixed for LIGHT and DARK, and read from the system
 * night-mode bits for SYSTEM.
 */
package ad

import android.content.Context
import android.content.res.Configuration

internal fun ThemeMode.isDarkThemeAllowed(context: Context) = when (this) {
    ThemeMode.LIGHT -> false
    ThemeMode.SYSTEM -> context.resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    ThemeMode.DARK -> true
}
