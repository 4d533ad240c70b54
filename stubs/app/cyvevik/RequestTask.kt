// Stand-in for the Naver ad SDK's HTTP engine (its request task, absent from the tree): runs one
// HttpRequest with HttpURLConnection on the SDK's work queue and answers its status, headers and body.
package app.cyvevik

import com.naver.ads.network.raw.HttpHeaders
import http.client.AsyncHttpResponse
import http.client.HttpRequest
import http.client.HttpResponse
import java.net.HttpURLConnection
import java.net.URL
import tasks.DeferredQueue
import tasks.DeferredTask

class RequestTask(queue: DeferredQueue, private val request: HttpRequest) : DeferredTask<HttpResponse>(queue, request) {
    override fun compute(): HttpResponse {
        val properties = request.properties
        val connection = URL(properties.uri.toString()).openConnection() as HttpURLConnection
        connection.requestMethod = properties.method.name
        connection.connectTimeout = properties.connectTimeoutMillis
        connection.readTimeout = properties.readTimeoutMillis
        properties.headers.values.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        properties.body?.let { body ->
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val status = connection.responseCode
        val headers = HttpHeaders()
        connection.headerFields.forEach { (name, values) -> if (name != null) headers.put(name, values.joinToString(",")) }
        val body = if (status >= 400) connection.errorStream ?: "".byteInputStream() else connection.inputStream
        return AsyncHttpResponse(request, status, headers, body)
    }

    override fun onSuccess(result: HttpResponse) {
    }

    override fun onFailure(exception: Exception) {
    }
}
