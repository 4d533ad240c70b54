/*
 * Recovers once per instance from a failure whose string form contains AEADBadTagException, by
 * deleting the encrypted preferences file and returning true.
 */
package app.secure.prefs

import android.content.Context

class AeadBadTagRecovery : RecoveryStrategy {
    val recovered = LinkedHashMap<String, Boolean>()

    override fun recover(context: Context, throwable: Throwable): Boolean {
        // The recovered flag makes every later call return false, whatever the failure.
        if (recovered.getOrDefault("NaverOAuthLoginEncryptedPreferenceData", false)) return false
        if (throwable.toString().contains("AEADBadTagException", ignoreCase = false)) {
            recovered["NaverOAuthLoginEncryptedPreferenceData"] = true
            context.deleteSharedPreferences("NaverOAuthLoginEncryptedPreferenceData")
            return true
        }
        return false
    }
}
