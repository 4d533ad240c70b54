/*
 * Attaches the device language, the selected language and, when given, a URL as custom crash keys,
 * sending them from a background coroutine without waiting.
 */
package app.translate

import analytics.CrashlyticsUtils
import analytics.sendCustomKeys
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AnalyticsLogger {
    @JvmField
    var lastSent: Long = 0

    @JvmStatic
    fun logEvent(selectedLanguage: String, url: String?) {
        val deviceLanguage = Locale.getDefault().language
        val customKeys = mutableListOf(
            CrashlyticsUtils.CustomCrashKey("device_language", deviceLanguage),
            CrashlyticsUtils.CustomCrashKey("selected_language", selectedLanguage)
        )
        // With a null url only the two language keys are sent.
        url?.let { customKeys.add(CrashlyticsUtils.CustomCrashKey("url", it)) }
        // The custom keys are applied on the IO dispatcher
        CoroutineScope(Dispatchers.IO).launch { sendCustomKeys(customKeys) }
    }
}
