/*
 * Fetches one code list's raw body from its URL and returns it unparsed; the key appears only in
 * logs. Status, size and elapsed time are logged. A non-2xx status or missing body throws
 * IllegalStateException, which the outer catch reports once and rethrows.
 */
package app.garvito

import app.util.Logger2.printDebug
import app.util.Logger2.printError
import app.util.Logger2.reportError
import okhttp3.Request

class VersionUrlRequest(
    private val key: String,
    private val url: String,
    private val httpClientHolder: HttpClientHolder
) {
    suspend fun requestVersionUrl(): String {
        return try {
            printDebug("HTTP 요청 시작 - Key: $key, URL: $url")

            val request = Request.Builder()
                .url(url)
                .get()
                .build()

            // Elapsed time covers execute() up to the response headers; the body is read after
            // endTime, so its download is not counted.
            val startTime = System.currentTimeMillis()
            httpClientHolder.client.newCall(request).execute().let { response ->
                val endTime = System.currentTimeMillis()
                val duration = endTime - startTime

                val responseCode = response.code
                val responseMessage = response.message

                printDebug("HTTP 응답 수신 - Key: $key, Status: $responseCode, 소요시간: ${duration}ms")

                if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        printDebug("버전 정보 URL 요청 성공 - Key: $key, 응답 크기: ${responseBody.length}bytes, 소요시간: ${duration}ms")
                        responseBody
                    } else {
                        val exception = IllegalStateException("Response body is null")
                        printError("Response body is null - Key: $key, URL: $url, Status: $responseCode")
                        throw exception
                    }
                } else {
                    val exception = IllegalStateException("HTTP $responseCode: $responseMessage")
                    printError("HTTP 요청 실패 - Key: $key, URL: $url, Status: $responseCode, Message: $responseMessage")
                    throw exception
                }
            }
        } catch (e: Exception) {
            printError("네트워크 요청 실패 - Key: $key, URL: $url")
            reportError(e)
            throw e
        }
    }
}
