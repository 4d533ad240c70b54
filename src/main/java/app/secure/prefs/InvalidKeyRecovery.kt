/*
 * Recovers once per instance from key failures: when toString names InvalidKeyException or
 * KeyNotYetValidException, it deletes both the master-key entry and the encrypted preferences
 * file.
 */
package app.secure.prefs

import android.content.Context
import java.security.KeyStore

class InvalidKeyRecovery : RecoveryStrategy {
    val recovered = LinkedHashMap<String, Boolean>()

    override fun recover(context: Context, throwable: Throwable): Boolean {
        if (recovered.getOrDefault("NaverOAuthLoginEncryptedPreferenceData", false)) return false
        val s = throwable.toString()
        // The match is a case-sensitive substring test on toString, so the text can also match
        // inside the message.
        if (s.contains("InvalidKeyException", ignoreCase = false) ||
            s.contains("KeyNotYetValidException", ignoreCase = false)
        ) {
            recovered["NaverOAuthLoginEncryptedPreferenceData"] = true
            // The key store must be loaded before deleteEntry can be called.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.deleteEntry("_androidx_security_master_key_")
            context.deleteSharedPreferences("NaverOAuthLoginEncryptedPreferenceData")
            return true
        }
        return false
    }
}
