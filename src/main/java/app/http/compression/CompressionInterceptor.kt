/*
 * Adds "br,gzip" as Accept-Encoding to any request that sets none, then decodes a brotli or gzip
 * response body so callers get plain bytes. Requests that already carry Accept-Encoding pass
 * through, and their responses come back undecoded. Decoding wraps the body's source, so the
 * stream is decoded only as the new body is read.
 */
package app.http.compression

import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody

object CompressionInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        if (request.header("Accept-Encoding") == null) {
            val requestWithCompressionEnabled = request
                .newBuilder()
                .header("Accept-Encoding", "br,gzip")
                .build()

            val response = chain.proceed(requestWithCompressionEnabled)

            // Responses that promisesBody judges to have no body are returned unchanged.
            if (response.promisesBody()) {
                val responseBody = response.body
                if(responseBody != null){
                    val encoding = response.header("Content-Encoding", null)
                    if (encoding != null) {
                        // Any other Content-Encoding, such as deflate, makes the original response
                        // return still encoded.
                        val graphQlSource = when {
                            encoding.equals("br", ignoreCase = true) -> {
                                // Brotli has no okio source here, so the body is bridged to an
                                // InputStream, wrapped in BrotliInputStream and turned back into a
                                // buffered source.
                                responseBody.source()
                                    .inputStream()
                                    .let { inputStream ->
                                        return@let BrotliInputStream(inputStream).source()
                                    }.buffer()
                            }
                            encoding.equals("gzip", ignoreCase = true) -> {
                                GzipSource(responseBody.source()).buffer()
                            }
                            else -> return response
                        }

                        val decompressedResponse = response.newBuilder().run {
                            // Dropping Content-Encoding keeps later readers from decoding the body
                            // a second time.
                            removeHeader("Content-Encoding")
                            // The old length was the compressed size, so it is removed and -1
                            // marks the decoded length as unknown.
                            removeHeader("Content-Length")

                            val decompressedBody =
                                graphQlSource.asResponseBody(responseBody.contentType(), -1L)
                            body(decompressedBody)
                            build()
                        }
                        return decompressedResponse
                    }
                }
            }
            return response
        } else {
            // The request already has an Accept-Encoding header. Use it as is.
            return chain.proceed(request)
        }
    }
}
