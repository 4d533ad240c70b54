package app.api2

import b00.t_2
import com.google.gson.JsonElement
import quaremex.ResponseEventSummer2025Info
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Entry and count lookup share one path; only the HTTP method tells them apart.
 */
interface SummerEventApi {
    /**
     * 파인드 머니 응모 API(POST)
     */
    @POST("event/summer2025/findmoni")
    fun postFindMoni(): t_2<Response<Void>>

    /**
     * 파인드 머니 API(GET)
     */
    @GET("event/summer2025/findmoni")
    fun getFindMoniCount(): t_2<Response<Int>>

    /**
     * 단계별 이벤트 정보 받아오기
     */
    @GET("event/summer2025/seteventinfo")
    fun getEventInfo(): t_2<Response<ResponseEventSummer2025Info>>

    /**
     * 알바톡 정보 (no service of the tree serves it; the path is named after the member)
     */
    @GET("albatalk/info")
    fun getAlbatalkInfo(): t_2<Response<JsonElement>>
}
