/*
 * Loads the splash advertise data saved as JSON under SPLASH_ADVERTISE_INFO and parses it with
 * Gson.
 */
package app.auth.callback

import app.startup.data.ResponseSplashAdvertise
import app.util.PrefsUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SplashAdvertiseReader {
    @JvmStatic
    fun readSplashAdvertiseInfo(): ResponseSplashAdvertise? {
        var splashAdvertise: ResponseSplashAdvertise? = null
        try {
            val json = PrefsUtil.mPreferences.getString("SPLASH_ADVERTISE_INFO", "") ?: ""
            val objectType = object : TypeToken<ResponseSplashAdvertise>() {
            }.type
            // A missing key yields an empty string, which Gson parses to null. Malformed JSON
            // throws, and the exception is printed, so callers receive null in both cases.
            splashAdvertise = Gson().fromJson<ResponseSplashAdvertise>(json, objectType)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return splashAdvertise

    }
}
