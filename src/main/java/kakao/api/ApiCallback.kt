/*
 * Adapts Retrofit's callback into a single deliver(result, error) call. A non-null body is
 * delivered as the result; a transport failure or a response without a body is delivered as the
 * error. A bodiless response becomes an ApiError built from the decoded error body and is routed
 * back through onFailure, so unwrapping and logging happen in one place. Subclasses implement only
 * deliver, and each call passes exactly one non-null argument.
 */
package kakao.api

import app.prefs.JsonSettings
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import com.kakao.sdk.common.util.c_2
import kotlinx.serialization.builtins.nullable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

internal abstract class ApiCallback<T>(val logEnabled: Boolean) : Callback<T> {
    final override fun onFailure(call: Call<T>, t: Throwable) {
        // WrappedApiException is unwrapped, so subclasses see the exception it carries rather than
        // the wrapper.
        val e = if (t is WrappedApiException) t.origin else t
        if (logEnabled) {
            c_2.b_2.a(e)
        }
        deliver(null, e)
    }

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        val responseBody = response.body()
        if (responseBody != null) {
            if (logEnabled) {
                c_2.b_2.b(responseBody)
            }
            deliver(responseBody, null)
        } else {
            val e = HttpException(response)
            // Turn the error body into an ApiError; a failure while reading or parsing it is reported instead
            val error = runCatching {
                val apiError = JsonSettings.format.decodeFromString(
                    ApiErrorResponse.serializer(),
                    e.response()?.errorBody()?.string()!!
                )
                ApiError(
                    statusCode = e.code(),
                    apiErrorCause = JsonSettings.format.decodeFromString(
                        ApiErrorCause.serializer().nullable,
                        apiError.code.toString()
                    ) ?: ApiErrorCause.Unknown,
                    apiErrorResponse = apiError
                )
            }.getOrElse { cause ->
                cause
            }
            onFailure(call, error)
        }
    }

    protected abstract fun deliver(result: T?, error: Throwable?)
}
