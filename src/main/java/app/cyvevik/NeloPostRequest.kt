/*
 * Builds a POST request to the given URL with JSON Accept and Content-Type headers, a gzip
 * Content-Encoding header and a 3000 ms connect timeout. Its properties are exposed as a task that
 * is already complete. The nested factory builds a new request from the stored URL and body on
 * each create call, and does not use the callback registry.
 */
package app.cyvevik

import android.net.Uri
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import task.impl.DeferredTask
import http.HttpMethod
import net.rentarex.Request
import tasks.CallbackRegistry
import tasks.Task
import toolkit.Validate

internal class NeloPostRequest(neloUrl: String, requestBody: String) : androidx.work.l_2(0) {
    val future: DeferredTask<HttpRequestProperties>

    /**
     * Returns the request properties of this request
     */
    override fun e(): Task<HttpRequestProperties> {
        // The same completed task is returned on every call.
        return future
    }

    init {
        val builder = HttpRequestProperties.Builder()
        builder.uri(Uri.parse(neloUrl))
        builder.method(HttpMethod.POST)
        val headers = HttpHeaders()
        headers.put("Accept", "application/json;charset=UTF-8")
        headers.put("Content-Type", "application/json;charset=UTF-8")
        headers.put("Content-Encoding", "gzip")
        builder.headers(headers)
        builder.body(requestBody)
        builder.connectTimeoutMillis = 3000
        val requestProperties = builder.build()

        // The result is set once in the constructor. checkState fails if the task refuses it.
        this.future = DeferredTask<HttpRequestProperties>().also {
            Validate.checkState("Cannot set the result.", it.trySetResult(requestProperties))
        }
    }

    internal class NeloPostRequestFactory(
        val neloUrl: String,
        val requestBody: String
    ) : Request.RequestFactory {
        override fun create(
            callbackRegistry: CallbackRegistry
        ): Request {
            return NeloPostRequest(neloUrl, requestBody)
        }
    }
}
