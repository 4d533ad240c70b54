/*
 * Recovers once per instance when the failure's string form contains
 * InvalidProtocolBufferException, clearing only the encrypted preferences and leaving the keystore
 * entry alone.
 */
package app.secure.prefs

import android.content.Context

class InvalidProtoRecovery : RecoveryStrategy {
    val recovered = LinkedHashMap<String, Boolean>()

    override fun recover(context: Context, throwable: Throwable): Boolean {
        if (recovered.getOrDefault("NaverOAuthLoginEncryptedPreferenceData", false)) return false
        if (throwable.toString().contains("InvalidProtocolBufferException", ignoreCase = false)) {
            recovered["NaverOAuthLoginEncryptedPreferenceData"] = true
            // Clearing keeps the file and writes asynchronously through apply.
            context.getSharedPreferences("NaverOAuthLoginEncryptedPreferenceData", Context.MODE_PRIVATE).edit().clear().apply()
            return true
        }
        return false
    }
}
