package styleables

import android.content.Context
import android.content.SharedPreferences

/** The app's settings as an extension: the same preferences as PrefsHelper.prefs(context). */
fun Context.prefs(): SharedPreferences = PrefsHelper.prefs(this)
