// Stand-in for the Naver ad SDK's HTTP request description (com.naver.ads.network.raw, not served):
// the URI, method, headers, body and timeouts of one request, and the builder the SDK's files use.
package com.naver.ads.network.raw

import android.net.Uri
import http.HttpMethod

open class HttpRequestProperties(
    val uri: Uri,
    val method: HttpMethod,
    val headers: HttpHeaders,
    val body: String?,
    val connectTimeoutMillis: Int,
    val readTimeoutMillis: Int,
) {
    class Builder {
        private var uri: Uri? = null
        private var method = HttpMethod.GET
        private var headers = HttpHeaders()
        private var body: String? = null
        var connectTimeoutMillis = 10000
        var readTimeoutMillis = 10000

        fun uri(uri: Uri) = apply { this.uri = uri }
        fun method(method: HttpMethod) = apply { this.method = method }
        fun headers(headers: HttpHeaders) = apply { this.headers = headers }
        fun headers(vararg headers: Pair<String, String?>) = apply {
            headers.forEach { (name, value) -> if (value != null) this.headers.put(name, value) }
        }
        fun body(body: String?) = apply { this.body = body }

        fun build() = HttpRequestProperties(
            requireNotNull(uri) { "Uri is null." }, method, headers, body, connectTimeoutMillis, readTimeoutMillis
        )
    }
}
