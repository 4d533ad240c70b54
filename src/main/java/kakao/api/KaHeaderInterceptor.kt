/*
 * Attaches the KA header to every outgoing request. The ContextInfo is taken from SdkConfig once,
 * at construction, and its kaHeader is read on each request.
 */
package kakao.api

import com.kakao.sdk.common.model.ContextInfo
import kakao.common.SdkConfig
import okhttp3.Interceptor
import okhttp3.Response

internal class KaHeaderInterceptor : Interceptor {
    private val contextInfo: ContextInfo = SdkConfig.applicationContextInfo

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val request = originRequest.newBuilder()
            .addHeader("KA", contextInfo.kaHeader)
            .build()
        return chain.proceed(request)
    }
}
