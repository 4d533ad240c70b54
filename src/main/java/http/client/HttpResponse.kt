/*
 * Base type for responses: it holds the status and headers, and leaves reading and closing the
 * body to subclasses.
 */
package http.client

import com.naver.ads.network.raw.HttpHeaders

import java.io.Closeable

abstract class HttpResponse internal constructor(
    request: HttpRequest,
    open val statusCode: Int,
    open val headers: HttpHeaders,
) : Closeable {
    abstract fun readBody(): ByteArray

    companion object {
        fun bodyAsString(response: HttpResponse): String {
            // Decodes using the platform default charset.
            return String(response.readBody())
        }
    }
}
