/*
 * Records a failed login sync on Crashlytics. For each access token and refresh token it stores
 * only the length, under a key with the token's index. For the cookies it stores each cookie's
 * name with its value's length, so "a=xyz; b" becomes "a=3; b=0".
 */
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
        // A 512-character token is written as "512" under webAccessToken_0 when it is first in the
        // list.
        crashlytics.setCustomKey("webAccessToken_$idx", webAccessTokens[idx].length.toString())
    }
    for (idx in webRefreshTokens.indices)
    {
        crashlytics.setCustomKey("webRefreshToken_$idx", webRefreshTokens[idx].length.toString())
    }
    reason?.let { crashlytics.setCustomKey("reason", it) }
    // The cookie string carries the same tokens, so each cookie goes with its value's length.
    cookies?.let {  setLongCustomKey(crashlytics,"cookies",
        it.split(";").joinToString(";") { c -> c.substringBefore("=") + "=" + c.substringAfter("=", "").length })
    }

}
