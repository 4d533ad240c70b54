/*
 * Builds web URLs for the server environment chosen in app preferences, re-reading both preference
 * keys on each call so changes take effect at once. buildJobDetailUrl adds a job path and query
 * parameters to getBaseUrl's result.
 */
package app.search2

import android.net.Uri
import app.api2.ServerType
import app.data.AppPrefs
import app.util.PrefsUtil

// === API URL Definitions ===

fun getBaseUrl(): String {
    val devSlot =
        PrefsUtil.mPreferences.getString("DEV_DOMAIN_SLOT", "") ?: ""
    val base = when (AppPrefs.environment) {
        ServerType.REAL -> "https://m${devSlot}.jobboard.example/"
        ServerType.STAGING -> "https://stg${devSlot}-m.jobboard.example/"
        ServerType.TEST -> "https://mts${devSlot}.jobboard.example/"
        ServerType.UITEST -> "https://m.jobboard.example/"
    }
    // A non-empty custom domain overrides the environment's default
    val customDomain =
        PrefsUtil.mPreferences.getString("CUSTOM_WEB_DOMAIN", "") ?: ""
    // Returned as stored, so it needs the trailing slash the defaults have before a path is
    // appended.
    if (customDomain.isNotEmpty()) return customDomain
    return base
}

fun buildJobDetailUrl(
    jobNo: String,
    queryParams: Map<String, String>
): String {
    val path = "jobs/detail/$jobNo"
    val builder = Uri.parse(getBaseUrl() + path).buildUpon()
    // Each key and value is percent-encoded and appended in the map's iteration order.
    queryParams.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
    return builder.toString()
}
