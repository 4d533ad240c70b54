/*
 * Stores the app key, the web URL and, when given, the converted URI and cookie string on
 * Crashlytics. Only the cookies go through setLongCustomKey, because they can exceed 800
 * characters.
 */
package analytics

import analytics.CrashlyticsUtils.setLongCustomKey
import android.net.Uri
import app.data.AppPrefs
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun sendLoginToappLog(
    webUrl:String,
    toappUri:Uri?,
    cookies:String?)
{
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.setCustomKey("app_key",AppPrefs.getAppKey())
    crashlytics.setCustomKey("webUrl",webUrl)
    toappUri?.let {
        crashlytics.setCustomKey("toAppUri",it.toString())

    }
    cookies?.let {
        setLongCustomKey(crashlytics,"cookies",it)
    }

}
