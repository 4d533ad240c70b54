package analytics

import analytics.CrashlyticsUtils.setLongCustomKey
import nn.d_2

internal fun sendWebAppLoginSyncError(
    appKey: String,
    url: String?,
    webUser: String?,
    webAccessTokens: ArrayList<String>,
    webRefreshTokens: ArrayList<String>,
    reason: String? = null,
    cookies:String?
) {

    val crashlytics = d_2.a()
    crashlytics.c("app_key", appKey)
    url?.let { crashlytics.c("url", it) }
    webUser?.let { crashlytics.c("webUser", it) }
    for (idx in webAccessTokens.indices)
    {
        crashlytics.c("webAccessToken_$idx", webAccessTokens[idx])
    }
    for (idx in webRefreshTokens.indices)
    {
        crashlytics.c("webRefreshToken_$idx", webRefreshTokens[idx])
    }
    reason?.let { crashlytics.c("reason", it) }
    cookies?.let {  setLongCustomKey(crashlytics,"cookies",it)
    }

}
