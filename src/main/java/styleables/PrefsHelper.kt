package styleables

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences file, under the names its callers use.
 */
object PrefsHelper {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun preferences(context: Context): SharedPreferences = getPreferences(context)
}
