package app.prefs

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * This class controls writes to the preferences/cache.
 */
@Suppress("unused")
class PrefsEditor internal constructor(appCache: SharedPreferences) {
    /**
     * Reads go to this instance, so values queued on the editor are not visible here until
     * commit() runs.
     */
    private val prefs = appCache
    /**
     * One editor is created per instance; every put and remove queues on it and is written
     * together by commit().
     */
    private val editor: SharedPreferences.Editor = appCache.edit()

    /**
     * Commits all changes to the preferences file.
     */
    @SuppressLint("ApplySharedPref")
    fun commit(): PrefsEditor {
        // commit() writes synchronously on the calling thread.
        editor.commit()
        return this
    }

    /**
     * Gets a string value from the preferences instance.
     * @param key the key to retreive
     * @return the value
     */
    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    /**
     * Puts a string into the preferences instance.
     * @param key the data key
     * @param value the string value to put.
     */
    fun putString(key: String, value: String): PrefsEditor {
        editor.putString(key, value)
        return this
    }

    /**
     * Removes information from the preferences file.
     */
    fun remove(key: String): PrefsEditor {
        editor.remove(key)
        return this
    }
}
