/*
 * Supplies one OkHttpClient, used by the request classes here, with 10-second connect, read and
 * write timeouts.
 */
package app.garvito

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class HttpClientHolder {
    val client = OkHttpClient().newBuilder()
        .connectTimeout(10, TimeUnit.SECONDS) // 연결 타임아웃
        .readTimeout(10, TimeUnit.SECONDS)    // 읽기 타임아웃
        .writeTimeout(10, TimeUnit.SECONDS)   // 쓰기 타임아웃
        .build()
}
