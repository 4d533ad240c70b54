/*
 * One shared instance reads the preference through the application context on every call, so a
 * changed setting applies at the next check without recreating anything.
 */
package app.config

import app.data.AppPrefs
import com.tellania.app.TellaniaApp

/**
 * The screen capture setting (onAppGuin capture on/off). It is kept in the app's preferences under
 * APP_GUIN_CAPTURE, and a missing value allows capture.
 */
class CaptureConfig private constructor() {

    fun isCaptureAllowed(): Boolean = AppPrefs.isAppGuinCaptureEnabled(TellaniaApp.ContextHolder.getContext())

    companion object {
        private val instance = CaptureConfig()

        @JvmStatic
        fun getInstance(): CaptureConfig = instance
    }
}
