/*
 * Copies the non-null parts of a failed API call onto Crashlytics custom keys. A null argument
 * leaves any earlier value under that key in place. Only the response body goes through
 * setLongCustomKey. The other keys are set whole, so long values depend on Crashlytics's own
 * limits.
 */
package analytics

import analytics.CrashlyticsUtils.setLongCustomKey
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal fun sendError(
    appKey: String? = null,
    apiPath: String? = null,
    apiRequestParams: String? = null,
    apiResponse: String? = null,
    responseCode: String? = null,
    errorMessage: String? = null,
    errorBody: String? = null,
    error: Throwable? = null
) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    appKey?.let { crashlytics.setCustomKey("app_key", it) }
    apiPath?.let { crashlytics.setCustomKey("api_path", it) }
    responseCode?.let { crashlytics.setCustomKey("response_code", it) }
    errorMessage?.let { crashlytics.setCustomKey("error_message", it) }
    errorBody?.let { crashlytics.setCustomKey("error_body", it) }
    apiRequestParams?.let { crashlytics.setCustomKey("api_request_params", it) }
    apiResponse?.let { setLongCustomKey(crashlytics, "api_response", it) }
    // toString on a Throwable gives its class name followed by its message, if it has one.
    error?.let { crashlytics.setCustomKey("reason", it.toString()) }
}
