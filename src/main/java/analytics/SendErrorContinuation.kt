package analytics

import analytics.CrashlyticsUtils.setLongCustomKey
import nn.d_2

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
    val crashlytics = d_2.a()
    appKey?.let { crashlytics.c("app_key", it) }
    apiPath?.let { crashlytics.c("api_path", it) }
    responseCode?.let { crashlytics.c("response_code", it) }
    errorMessage?.let { crashlytics.c("error_message", it) }
    errorBody?.let { crashlytics.c("error_body", it) }
    apiRequestParams?.let { crashlytics.c("api_request_params", it) }
    apiResponse?.let { setLongCustomKey(crashlytics, "api_response", it) }
    error?.let { crashlytics.c("reason", it.toString()) }
}
