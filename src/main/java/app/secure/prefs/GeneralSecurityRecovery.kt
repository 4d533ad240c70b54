/*
 * Handles a failure whose toString contains GeneralSecurityException, at most once per instance,
 * by deleting the master-key entry from AndroidKeyStore, clearing the encrypted preferences and
 * returning true.
 */
package app.secure.prefs

import android.content.Context
import java.security.KeyStore

class GeneralSecurityRecovery : RecoveryStrategy {
    val recovered = LinkedHashMap<String, Boolean>()

    override fun recover(context: Context, throwable: Throwable): Boolean {
        if (recovered.getOrDefault("NaverOAuthLoginEncryptedPreferenceData", false)) return false
        if (throwable.toString().contains("GeneralSecurityException", ignoreCase = false)) {
            recovered["NaverOAuthLoginEncryptedPreferenceData"] = true
            // load(null) must run before an AndroidKeyStore can be queried or changed.
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.deleteEntry("_androidx_security_master_key_")
            context.getSharedPreferences("NaverOAuthLoginEncryptedPreferenceData", Context.MODE_PRIVATE)
                .edit().clear().apply()
            return true
        }
        return false
    }
}
