/*
 * Adds an Authorization header of the form "KakaoAK <appKey>" to every request. The app key is
 * read from SdkConfig once, when the interceptor is built.
 */
package kakao.api

import kakao.common.SdkConfig
import okhttp3.Interceptor
import okhttp3.Response

internal class AppKeyInterceptor : Interceptor {
    private val appKey = SdkConfig.applicationContextInfo.appKey
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val request = originRequest.newBuilder()
            .addHeader("Authorization", "KakaoAK $appKey")
            .build()
        return chain.proceed(request)
    }
}
