/*
 * Entry points that send diagnostic data to Firebase Crashlytics. Callers either check whether a
 * URL's path is on a stored allow-list, or pass error and login details. The object launches these
 * on an IO coroutine and hands them to the package's send functions, which set custom keys on the
 * shared Crashlytics instance. setLongCustomKey is the shared helper that splits values longer
 * than 800 characters across numbered keys.
 */
package analytics

import app.analytics2.AllowCustomCrashApis
import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.IllegalFormatException
import java.util.Locale
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.Logger2
import app.util.PrefsUtil

object CrashlyticsUtils{


    /**
     * Parses the preference as JSON into AllowCustomCrashApis and checks whether any listed path
     * equals the URL's path. A parse failure or a missing value is reported and yields false.
     */
    fun isUrlPathAllowed(url: String) : Boolean {
        val apiList = PrefsUtil.getString("ALLOW_CUSTOM_CRASH_API_LOG_LIST", "")
        try {
            val urlPath = Uri.parse(url).path
            Logger2.printDebug("urlPath :: $urlPath")
            Logger2.printDebug("apiList :: $apiList")
            val type: Type = object : TypeToken<AllowCustomCrashApis?>() {}.type
            val apis: AllowCustomCrashApis = Gson().fromJson(apiList, type)
            apis.apiPaths?.let {
                for (path in it) {
                    if (urlPath == path) {
                        Logger2.printDebug("urlPath return true :: $urlPath")
                        return true
                    }
                }
            }
            return false
        } catch (e: Exception) {
            Logger2.reportThrowable(e)
            return false
        }
    }

/**
 * Returns at once; the keys are set later on an IO coroutine, so they may not be in place yet when
 * the caller continues.
 */
fun sendErrorLog(
    appKey: String? = null,
    url: String? = null,
    params: String? = null,
    body: String? = null,
    responseCode: String? = null,
    errorMessage: String? = null,
    errorBody: String? = null,
    throwable: Throwable? = null
) {
    // Anahtarlar bir coroutine içinde ayarlanır
    CoroutineScope(Dispatchers.IO).launch {
        // The names change on the way through: url becomes apiPath and body becomes apiResponse,
        // which is the only value that is chunked.
        analytics.sendError(appKey, url, params, body, responseCode, errorMessage, errorBody, throwable)
    }
}
    fun sendGoogleLoginFail(
        exception: Exception?,
        errorMessage: String?,
        credentialType: String?
    ) {
        // Anahtarlar bir coroutine içinde ayarlanır
        CoroutineScope(Dispatchers.IO).launch {
            // The retry count is always passed as null, so no retry_count key is written from this
            // path.
            analytics.sendGoogleLoginFail(exception, errorMessage, credentialType, null)
        }
    }


    /**
     * 800 karakteri aşan değerleri en fazla 50 parçaya bölüp
     * key_01, key_02 ... anahtarlarıyla kaydeder.
     */
    internal fun setLongCustomKey(
        crashlytics: FirebaseCrashlytics,
        key: String,
        value: String
    ) {
        try {
            val valueLength = value.length

            // A value of 800 characters or fewer is stored whole under the plain key, with no
            // numeric suffix.
            if (valueLength <= 800) {
                crashlytics.setCustomKey(key, value)
                return
            }

            // start is the first character of the next chunk and idx is its 1-based suffix. With
            // 2000 characters the keys are key_01 for [0,800), key_02 for [800,1600) and key_03
            // for [1600,2000). Text after 50 × 800 = 40000 characters is not stored.
            var start = 0
            var idx = 1

            // MAX 50 chunk
            while (start < valueLength && idx <= 50) {
                val end = minOf(start + 800, valueLength)

                try {
                    // key + chunk index
                    val chunkKey = String.format(Locale.US, "%s_%02d", key, idx)
                    crashlytics.setCustomKey(chunkKey, value.substring(start, end))
                } catch (ex: IllegalFormatException) {
                    // fallback
                    val chunkKey = "${key}_${String.format("%02d", idx)}"
                    crashlytics.setCustomKey(chunkKey, value.substring(start, end))
                    Log.w("CrashlyticsManager", "Format error with keyFormat: %s_%02d, using fallback: $chunkKey", ex)
                } catch (e: Exception) {
                    // A failure on one chunk is logged, and the loop goes on to the next chunk.
                    Log.e("CrashlyticsManager", "Error setting chunked custom key: $key", e)
                }

                // The loop advances whether or not the write succeeded, so a failed chunk leaves a
                // gap in the suffixes instead of a retry.
                start = end
                idx++
            }

        } catch (e: Exception) {
            Log.e("CrashlyticsManager", "Error in setLongCustomKey for key: $key", e)
        }
    }

    /** The keys are set on Crashlytics in a coroutine, each through setLongCustomKey. */
    fun setCustomKeys(keys: List<CustomCrashKey>) {
        // The call does not wait for the keys to be set before returning.
        CoroutineScope(Dispatchers.IO).launch {
            sendCustomKeys(keys)
        }
    }

    /**
     * Both fields default to empty strings.
     */
    data class CustomCrashKey(
        val key:String = "",
        val value:String = ""
    )



}
