/*
 * Declares Retrofit calls for sign-up, member ID checks, phone verification, area codes from
 * coordinates, the home view type and home filters, onboarding work preferences and keywords, and
 * a recommendations flag. Every call returns a Retrofit Response inside t_2, so Void answers show
 * success only through their status. Every path starts with a slash, so Retrofit resolves it from
 * the host root and drops any path in the base URL. For example, a base ending in api/ still
 * requests v1/home/view-type at the root.
 */
package app.api2

import app.api.RequestJoin
import app.api.RequestSnsSimpleJoin
import app.api.RequestVerificationsPhoneConfirm
import app.api.RequestVerificationsPhoneSend
import app.api.ResponseHasData
import app.api.ResponseIdCheck
import app.api.ResponseVerificationsPhoneConfirm
import app.menu.RequestHomeViewType
import app.menu.ResponseHomeViewType
import b00.t_2
import filter.FilterHome
import model.Coordinate
import model.RequestWorkPreferences
import model.ResponseArea
import model.ResponseBelriNexKeyword
import model.ResponseWorkPreferences
import model.ResponseWorkPreferencesMe
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RecruitmentApi {
    /**
     * 회원가입
     */
    @POST("/v1/individual/sign-up")
    fun signUp(@Body requestJoin: RequestJoin): t_2<Response<Void>>

    /**
     * 아이디 중복확인
     */
    @GET("/v1/individual/sign-up/check-member-id")
    fun checkMemberId(@Query("memberId") id: String): t_2<Response<ResponseIdCheck>>

    /**
     * 좌표로 지역 코드 조회
     */
    @POST("/v1/area-codes/from-coordinate")
    fun getAreaCodeFromCoordinate(@Body coordinate: Coordinate): t_2<Response<ResponseArea>>

    /**
     * 본인 인증 시작
     */
    @POST("/v1/verifications/phone/send")
    fun sendPhoneVerification(@Body requestVerificationsPhoneSend: RequestVerificationsPhoneSend): t_2<Response<Void>>

    /**
     * 본인 인증 승인
     */
    @POST("/v1/verifications/phone/confirm")
    fun confirmPhoneVerification(@Body requestVerificationsPhoneConfirm: RequestVerificationsPhoneConfirm): t_2<Response<ResponseVerificationsPhoneConfirm>>

    /**
     * 홈 리스트 뷰타입 조회
     */
    @GET("/v1/home/view-type")
    fun getHomeViewType(): t_2<Response<ResponseHomeViewType>>

    /**
     * 홈 리스트 뷰타입 업데이트
     */
    @POST("/v1/home/view-type")
    fun postHomeViewType(@Body requestHomeViewType: RequestHomeViewType): t_2<Response<Void>>

    /**
     * 선호 조건 입력 정보 저장
     */
    @POST("/v1/onboarding/job-preferences/work-preferences")
    fun postWorkPreferences(@Body requestWorkPreferences: RequestWorkPreferences): t_2<Response<Void>>

    /**
     * 선호 조건 입력 정보 조회
     */
    @GET("/v1/onboarding/job-preferences/work-preferences")
    fun getWorkPreferences(): t_2<Response<ResponseWorkPreferences>>

    /**
     * 선호 조건이 입력된 유저의 노출 정보 조회
     */
    @GET("/v1/onboarding/job-preferences/work-preferences/me")
    fun getMyWorkPreferences(): t_2<Response<ResponseWorkPreferencesMe>>

    /**
     * 선호 키워드 리스트 조회
     */
    @GET("/v1/onboarding/job-preferences/keywords/{workPreferenceType}")
    fun getJobKeywords(@Path("workPreferenceType") workPreferenceType: String): t_2<Response<ResponseBelriNexKeyword>>

    /**
     * The GET and the POST share this path and the FilterHome type, so the POST body and its
     * answer have the same shape.
     */
    @GET("/v1/jobs/filters/home")
    fun getHomeJobFilters(): t_2<Response<FilterHome>>

    /**
     * 홈 필터 변경
     */
    @POST("/v1/jobs/filters/home")
    fun postHomeJobFilters(@Body filterHome: FilterHome): t_2<Response<FilterHome>>

    /**
     * Answers only whether recommendations exist, as ResponseHasData, not the recommendations
     * themselves.
     */
    @GET("/v1/personalization/recommendations/exist")
    fun getRecommendationsExist(): t_2<Response<ResponseHasData>>

    /***
     * SNS 간편 가입
     */
    @POST("/v1/individual/sign-up/social/{provider}")
    fun signUpSocial(
        @Path("provider") provider: String?,
        @Body requestSnsSimpleJoin: RequestSnsSimpleJoin
    ): t_2<Response<Void>>
}
