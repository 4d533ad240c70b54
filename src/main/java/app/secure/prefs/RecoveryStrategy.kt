package app.secure.prefs

import android.content.Context

/**
 * Each implementation recognises one failure kind from the throwable's text and resets the stored
 * preferences.
 */
interface RecoveryStrategy {
    // Returns true when the stored preferences were reset to recover from the given failure.
    fun recover(context: Context, throwable: Throwable): Boolean
}
