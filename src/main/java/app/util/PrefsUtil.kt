/*
 * Wraps one shared SharedPreferences instance for string, boolean and long writes and for string
 * and boolean reads, each write queued with apply(). mPreferences must be assigned before any call
 * except putInt, or the lateinit access throws.
 */
package app.util

import android.content.SharedPreferences
import android.content.Context
import styleables.PrefsHelper

/**
 * SharedPreferences 편리하게 쓸 수 있는 object class
 */
object PrefsUtil {
    lateinit var mPreferences: SharedPreferences

    fun getPreferences(): SharedPreferences = mPreferences

    fun putString(key: String, value: String?) {
        val editor = mPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        mPreferences.edit().putBoolean(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        mPreferences.edit().putLong(key, value).apply()
    }

    /**
     * putInt writes to the preferences PrefsHelper returns for the given context, not to
     * mPreferences.
     */
    fun putInt(context: Context, key: String, value: Int) {
        val editor = PrefsHelper.preferences(context).edit()
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * Falls back to defValue if the stored value comes back null.
     */
    fun getString(key: String, defValue: String): String = mPreferences.getString(key, defValue) ?: defValue

    fun getBoolean(key: String, defValue: Boolean): Boolean = mPreferences.getBoolean(key, defValue)
}
