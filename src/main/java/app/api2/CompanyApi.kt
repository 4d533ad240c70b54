/*
 * Retrofit calls kept for company members: caller indication by phone numbers, registration
 * permission, and postponing the password campaign. Each call returns a Retrofit Response, so the
 * caller can read the status and error body. Retrofit leaves out a null receivePhoneNumber query.
 */
package app.api2

import app.pelbevel.ResponsePelbeVel
import app.menu.ResponseRegPermission
import b00.t_2
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

/**
 * 기업회원 전용 API
 */
interface CompanyApi {
    /**
     * 고객사 정보 받아오기
     */
    @GET("member/company/app-api/caller-indication")
    fun getPelbeVel(
        @Query("callerPhoneNumber") callerPhoneNumber: String,
        @Query("receivePhoneNumber") receivePhoneNumber: String?,
        @Query("phoneType") phoneType: Boolean
    ): t_2<Response<ResponsePelbeVel>>

    @GET("recruit/registration/get-registration-permission")
    fun getRegistrationPermission(): t_2<Response<ResponseRegPermission>>

    /**
     * 비밀번호 캠페인 '나중에 변경' 클릭
     */
    @PATCH("member/company/companies/later-password-campaign")
    fun postponePasswordCampaign(): t_2<Response<Void>>
}
