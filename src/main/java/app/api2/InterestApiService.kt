/*
 * Retrofit endpoints for corporations marked as interests, shown on a map, in folders or deleted,
 * plus notify, push-read, social-link, resume and onboarding calls. The methods share no state and
 * need no call order. Each returns t_2 around a retrofit2 Response, so the HTTP status travels
 * with the parsed body.
 */
package app.api2

import b00.t_2
import quaremex.DeleteResponse
import quaremex.InterestCorpFavResponse
import quaremex.InterestCorpResponse
import quaremex.NotifyData
import quaremex.RequestDeleteInterestCorporation
import quaremex.RequestInterestCorporation
import quaremex.ResponseQuareMexSearchCorp
import quaremex.ResponseInterestCorporation
import quaremex.ResumeResponse
import app.menu.RequestPushReadState
import app.alarm.model.OnboardingStatusData
import member.RequestSnsLinks
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface InterestApiService {
    @POST("recruit/interest/corporation")
    fun addInterestCorporation(@Body interestCorporation: RequestInterestCorporation): t_2<Response<ResponseInterestCorporation>>

    /**
     * A null page leaves the page parameter out of the URL, Booleans go out as true or false, and
     * the coordinates and radius are passed as preformatted strings.
     */
    @GET("recruit/interest/corporation/map/below")
    fun getInterestCorporationsBelow(
        @Query("myLocationStat") myLocationStat: Int,
        @Query("userNowMapLat") userNowMapLat: String,
        @Query("userNowMapLng") userNowMapLng: String,
        @Query("mapLat") mapLat: String,
        @Query("mapLng") mapLng: String,
        @Query("mapR") mapR: String,
        @Query("pinSize") pinSize: Int,
        @Query("page") page: Int?,
        @Query("limit") limit: Int,
        @Query("isExcludeBar") isExcludeBar: Boolean,
    ): t_2<Response<InterestCorpResponse>>

    @HTTP(method = "DELETE", path = "recruit/interest/corporations", hasBody = true)
    fun deleteInterestCorporations(@Body body: RequestDeleteInterestCorporation): t_2<Response<DeleteResponse>>

    @GET("recruit/interest/corporation/folders")
    fun getInterestFolders(): t_2<Response<InterestCorpFavResponse>>

    /**
     * Takes the same map window as getInterestCorporationsBelow, but no user position or paging,
     * and parses into the search-corp reply type.
     */
    @GET("recruit/interest/corporation/map/pin-list")
    fun getInterestCorporationPinList(
        @Query("myLocationStat") myLocationStat: Int,
        @Query("mapLat") mapLat: String,
        @Query("mapLng") mapLng: String,
        @Query("mapR") mapR: String,
        @Query("pinSize") pinSize: Int,
        @Query("isExcludeBar") isExcludeBar: Boolean,
    ): t_2<Response<ResponseQuareMexSearchCorp>>

    /**
     * Response<Void> drops any reply body, so success shows only in the status code; the same
     * holds for the three calls after it.
     */
    @PATCH("partnerz/notify")
    fun updateNotify(@Body alarmData: NotifyData): t_2<Response<Void>>

    @PATCH("mypage/news/user/push-read-state")
    fun updatePushReadState(@Body param: RequestPushReadState): t_2<Response<Void>>

    @POST("member/login-settings/sns/links")
    fun linkSnsAccount(@Body param: RequestSnsLinks): t_2<Response<Void>>

    @PATCH("member/user/users/later-password-campaign")
    fun updateLaterPasswordCampaign(): t_2<Response<Void>>

    @GET("partnerz/resume")
    fun getResume(): t_2<Response<ResumeResponse>>

    /**
     * Reads the body as a bare Boolean, while getOnboardingStatusData returns the full status
     * object.
     */
    @GET("partnerz/onboarding")
    fun getOnboardingStatus(): t_2<Response<Boolean>>

    @GET("partnerz/onboarding-status")
    fun getOnboardingStatusData(): t_2<Response<OnboardingStatusData>>
}
