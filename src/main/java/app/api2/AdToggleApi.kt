/*
 * Retrofit GET declarations for the ad toggle and the splash ad JSON. The paths have no leading
 * slash, so they resolve under the base URL's path.
 */
package app.api2

import app.startup.data.ResponseAdvertiseToggle
import app.startup.data.ResponseSplashAdvertise
import b00.t_2
import retrofit2.Response
import retrofit2.http.GET

interface AdToggleApi {
    /**
     * 광고 토글 조회
     */
    @GET("ads/toggles/am/aos/toggle.json")
    fun getAdvertiseToggle(): t_2<Response<ResponseAdvertiseToggle>>

    /**
     * Splash 광고 조회
     */
    @GET("ads/splash/am/aos/ad.json")
    fun getSplashAdvertise(): t_2<Response<ResponseSplashAdvertise>>
}
