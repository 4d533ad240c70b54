package analytics

import analytics.CrashlyticsUtils.setLongCustomKey
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun sendWebAppLoginSyncError(
    appKey: String,
    url: String?,
    webUser: String?,
    webAccessTokens: ArrayList<String>,
    webRefreshTokens: ArrayList<String>,
    reason: String? = null,
    cookies:String?
) {

    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.setCustomKey("app_key", appKey)
    url?.let { crashlytics.setCustomKey("url", it) }
    webUser?.let { crashlytics.setCustomKey("webUser", it) }
    for (idx in webAccessTokens.indices)
    {
        crashlytics.setCustomKey("webAccessToken_$idx", webAccessTokens[idx])
    }
    for (idx in webRefreshTokens.indices)
    {
        crashlytics.setCustomKey("webRefreshToken_$idx", webRefreshTokens[idx])
    }
    reason?.let { crashlytics.setCustomKey("reason", it) }
    cookies?.let {  setLongCustomKey(crashlytics,"cookies",it)
    }

}
