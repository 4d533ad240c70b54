package app.api2

import b00.t_2
import quaremex.PartsPageResponse
import quaremex.WagePageResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * 임금/업종 코드 리스트 요청 API
 */
interface WageCodeApi {
    /**
     * 올해 시급 정보 조회
     */
    @GET("codes/hourly-wages/this-year")
    fun getHourlyWages(): t_2<Response<WagePageResponse>>

    /**
     * Fetches the big parts code list, decoded as a PartsPageResponse.
     */
    @GET("codes/parts/big")
    fun getBigParts(): t_2<Response<PartsPageResponse>>
}
