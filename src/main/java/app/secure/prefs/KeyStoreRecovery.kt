/*
 * On a failure whose toString contains KeyStoreException, deletes the master-key entry and the
 * encrypted preferences file and returns true, but only the first time for each instance.
 */
package app.secure.prefs

import android.content.Context
import java.security.KeyStore

class KeyStoreRecovery : RecoveryStrategy {
    val recovered = LinkedHashMap<String, Boolean>()

    override fun recover(context: Context, throwable: Throwable): Boolean {
        // The guard lives in a per-instance map, so a new instance can recover again.
        if (recovered.getOrDefault("NaverOAuthLoginEncryptedPreferenceData", false)) return false
        if (throwable.toString().contains("KeyStoreException", ignoreCase = false)) {
            recovered["NaverOAuthLoginEncryptedPreferenceData"] = true
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            keyStore.deleteEntry("_androidx_security_master_key_")
            context.deleteSharedPreferences("NaverOAuthLoginEncryptedPreferenceData")
            return true
        }
        return false
    }
}
