/*
 * Retrofit calls that read the current user's account and set a chat room participant's funnels
 * type. The paths are relative to the base URL, and the PATCH answers no body.
 */
package app.api2

import app.menu.RequestChatFunnelsType
import app.menu.ResponseUserMe
import b00.t_2
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface UserApi {
    /**
     * 내 계정 정보 조회
     */
    @GET("v1/users/me")
    fun getCurrentUser(): t_2<Response<ResponseUserMe>>

    @PATCH("v1/rooms/{roomId}/participants/funnels-type")
    fun updateChatFunnelsType(
        @Path("roomId") roomId: String,
        @Body requestChatFunnelsType: RequestChatFunnelsType
    ): t_2<Response<Void>>

}
