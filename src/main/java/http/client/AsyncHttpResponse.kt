/*
 * Response backed by an open body stream: readBody refuses the main thread, then reads every byte
 * and closes the stream, while close only closes it unread.
 */
package http.client

import com.naver.ads.network.raw.HttpHeaders

import java.io.InputStream

import app.toolkit.Preconditions2

data class AsyncHttpResponse(
    val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    val body: InputStream,
) : HttpResponse(request, statusCode, headers) {
    override fun close() {
        body.close()
    }

    override fun readBody(): ByteArray {
        Preconditions2.checkNotMainThread()
        return body.use { it.readBytes() }
    }
}
