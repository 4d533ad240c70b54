/*
 * Sends a chosen translation language to analytics and then records the marker exception with the
 * crash reporter.
 */
package app.lifecycle.observer

import app.crash.CrashReporter
import app.translate.AnalyticsLogger

/**
 * Reports a chosen translation language: its custom keys (the language, the page address when
 * there is one) and the marker exception that carries them to the crash reporter.
 */
object CompatBridge {
    @JvmStatic
    fun gogoHiVideo(language: String, url: String?, marker: Throwable) {
        AnalyticsLogger.logEvent(language, url)
        CrashReporter.getInstance().recordException(marker)
    }
}
