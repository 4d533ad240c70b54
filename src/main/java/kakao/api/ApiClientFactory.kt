/*
 * Builds the Retrofit instances for the kapi host on first use, and both share one instance of
 * each interceptor. Both clients add the KA header and the app-key Authorization header; only
 * kapiRetrofit also logs headers. The interceptors read SdkConfig when they are constructed, so
 * SdkConfig must be set up before either Retrofit value is first read.
 */
package kakao.api

import app.prefs.JsonSettings
import com.bytedance.sdk.openadsdk.EM.Is.a_2
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kakao.common.SdkConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

internal object ApiClientFactory {

    private val kaHeaderInterceptor = lazy {
        KaHeaderInterceptor()
    }
    private val appKeyInterceptor = lazy {
        AppKeyInterceptor()
    }
    private val loggingInterceptor = lazy {
        HttpLoggingInterceptor(a_2()).apply { level = HttpLoggingInterceptor.Level.HEADERS }
    }

    /**
     * Interceptors run in the order they were added, so the logger sees both headers already
     * attached.
     */
    val kapiRetrofit = lazy {
        createRetrofit(
            url = "https://" + SdkConfig.hosts.kapi,
            clientBuilder = OkHttpClient.Builder()
                .addInterceptor(kaHeaderInterceptor.value)
                .addInterceptor(appKeyInterceptor.value)
                .addInterceptor(loggingInterceptor.value)
        )
    }

    val basicRetrofit = lazy {
        createRetrofit(
            url = "https://" + SdkConfig.hosts.kapi,
            clientBuilder = OkHttpClient.Builder()
                .addInterceptor(kaHeaderInterceptor.value)
                .addInterceptor(appKeyInterceptor.value)
        )
    }

    /**
     * Request and response bodies are converted with the shared JsonSettings.format.
     */
    private fun createRetrofit(url: String, clientBuilder: OkHttpClient.Builder): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(
                JsonSettings.format.asConverterFactory("application/json; charset=UTF8".toMediaType())
            )
            .client(clientBuilder.build())
            .build()
    }
}
