/*
 * All six names end in getPreferences, which takes the default preferences of the application
 * context, so the same preferences file comes back whichever context or name is used.
 */
package styleables

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's own settings: the default SharedPreferences of the application. The callers reach it
 * under several names, which all return the same preferences.
 */
object PrefsHelper {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun get(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getInstance(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun preferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun prefs(context: Context): SharedPreferences = getPreferences(context)
}
