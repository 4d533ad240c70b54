package analytics

import analytics.CrashlyticsUtils.setLongCustomKey
import android.net.Uri
import app.data.AppPrefs
import nn.d_2

internal fun sendLoginToappLog(
    webUrl:String,
    toappUri:Uri?,
    cookies:String?)
{
    val crashlytics = d_2.a()
    crashlytics.c("app_key",AppPrefs.getAppKey())
    crashlytics.c("webUrl",webUrl)
    toappUri?.let {
        crashlytics.c("toAppUri",it.toString())

    }
    cookies?.let {
        setLongCustomKey(crashlytics,"cookies",it)
    }

}
