/*
 * Retrofit endpoints for member and social login, sign-up and logout, map and condition search,
 * push alarm settings, keyword search, captcha, device and app-start reporting, and favorite
 * menus. Each method stands alone and holds no state. Callers get t_2 around a retrofit2 Response,
 * which carries the status code and the parsed body. Bodies go out as @Body objects or form
 * fields, and filters go out as query strings. Several paths are shared between calls under
 * different HTTP methods or request types.
 */
package app.api2

import b00.t_2
import quaremex.CoordinateResponse
import quaremex.GeoResponse
import quaremex.KeyValueData
import quaremex.RequestCoordinateEncryption
import quaremex.RequestMapRecruits
import quaremex.RequestMapScrap
import quaremex.RequestNearByHotSpot
import quaremex.RequestTalentAroundMap
import quaremex.ResponseQuareMexSearch
import quaremex.ResponseMapScrap
import quaremex.ResponseNearByHotSpot
import recruit.AdSlotBase as ResponseSearchMapRecruits
import quaremex.ResumeAreaData
import quaremex.SearchConditionData
import app.alarm.model.AlarmDataResponse
import app.alarm.model.AlarmPersonalInfo
import app.alarm.model.AlarmSettingNotice
import app.alarm.model.RequestAlarmCorporate
import app.alarm.model.RequestAlarmPersonal
import app.analytics2.RequestDataStoryTracker
import app.api.MemberRestrictionResponse
import app.api.RequestSnsJoin
import app.audience.SearchConditions
import app.login.CaptchaData
import app.login.ItemList
import app.login.OutsideLoginData
import login.RequestLinkedAppLoginKey
import login.RequestLinkedAppLogin
import app.menu.FavoriteMenuData
import app.menu.RequestAdid
import app.menu.ResponseRecommendationAdvanced
import app.menu.UserStatus
import app.search.model.RecommendResponse
import app.search.model.ResponseTeenCommand
import app.startup.data.AppStartData
import app.startup.data.RequestAppStart
import api.model.LegacyResultResponse
import member.RequestMemberLoginSns
import member.ResponseExistSocialAccount
import member.ResponseMemberLogin
import notify.RequestDeviceToken
import search.keyword.ResponseAdvancedKeyword
import search.keyword.ResponseAutoKeywordMsa
import member.SocialLoginData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

interface MainApiService {
    @POST("member/login")
    fun login(@Body jsonObject: HashMap<String, String>): t_2<Response<ResponseMemberLogin>>

    /**
     * Gets the same reply type as login, so both login paths can be handled by one response flow.
     */
    @POST("member/login/sns")
    fun loginWithSns(@Body jsonObject: RequestMemberLoginSns): t_2<Response<ResponseMemberLogin>>

    @GET("members/exist-social-account")
    fun checkExistSocialAccount(
        @Query("snsType") snsType: String,
        @Query("snsId") snsId: String,
        @Query("snsEmail") snsEmail: String,
        @Query("token") token: String,
    ): t_2<Response<ResponseExistSocialAccount>>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path segment
     * of the base URL; the same applies to the next call and to getMemberRestriction.
     */
    @POST("/member/users/sign-up-sns-account")
    fun signUpWithSns(@Body param: RequestSnsJoin): t_2<Response<Any>>

    @POST("/member/identity/adult-certification-member-info")
    fun getAdultCertificationMemberInfo(): t_2<Response<UserStatus>>

    @GET("app/main-area")
    fun getMainArea(): t_2<Response<SearchConditions>>

    /**
     * The value of recommandType is sent under the key recommandTypeCode, and isSuitableCondition
     * goes out as true or false.
     */
    @GET("recruit/suit/user-recommendation-area")
    fun getRecommendedAreas(@Query("recommandTypeCode") recommandType: Int, @Query("isSuitableCondition") isSuitableCondition: Boolean): t_2<Response<RecommendResponse>>;

    @GET("app/user-recommend/parts")
    fun getUserRecommendParts(): t_2<Response<RecommendResponse>>

    @GET("{path}")
    fun getByPath(@Path(value = "path", encoded = true) path: String): t_2<Response<SearchConditions>>

    @POST("recruit/map/coordinates-encryption-map")
    fun getEncryptedCoordinates(@Body encryption: RequestCoordinateEncryption): t_2<Response<CoordinateResponse>>

    @POST("recruit/map/scrap")
    fun scrapMap(@Body scrap: RequestMapScrap): t_2<Response<ResponseMapScrap>>

    /**
     * A POST without a body; only the status of the Response<Void> shows whether the agreement was
     * accepted.
     */
    @POST("recruit/map/location-information-agreement-save")
    fun requestMapAgreeMsa(): t_2<Response<Void>>

    @GET("member/term/terms/optional-personal-status")
    fun getOptionalPersonalStatus(): t_2<Response<AlarmPersonalInfo>>

    /**
     * This call and the next POST to the path the GET above reads; they differ only in request
     * type, personal or corporate.
     */
    @POST("member/term/terms/optional-personal-status")
    fun updatePersonalAlarmSettings(@Body alarmPersonal: RequestAlarmPersonal): t_2<Response<Void>>

    @POST("member/term/terms/optional-personal-status")
    fun updateCorporateAlarmSettings(@Body alarmCorporate: RequestAlarmCorporate): t_2<Response<Void>>

    @POST("talents/around/map")
    fun getTalentsAroundMap(@Body mapData: RequestTalentAroundMap): t_2<Response<ResumeAreaData>>

    /**
     * Shares its path with requestSearchCondition. This POST sends a condition and gets an untyped
     * reply, while the GET returns SearchConditionData.
     */
    @POST("recruit/search/condition")
    fun searchRecruitCondition(@Body conditionData: SearchConditionData.Condition): t_2<Response<Any>>

    @POST("recruit/search/map")
    fun requestQuareMexSearch(@Body conditionData: SearchConditionData.Condition?): t_2<Response<ResponseQuareMexSearch>>

    @POST("recruit/search/map/nearby-hotspot")
    fun requestNearByHotSpot(@Body nearByHotSpot: RequestNearByHotSpot): t_2<Response<ResponseNearByHotSpot>>

    /**
     * ResponseSearchMapRecruits is an import alias, so this reply is parsed into
     * recruit.AdSlotBase.
     */
    @POST("recruit/search/map/recruits")
    fun getMapRecruits(@Body mapRecruits: RequestMapRecruits): t_2<Response<ResponseSearchMapRecruits>>

    /**
     * A null suitNo leaves that parameter out, and the request then carries recruitListType alone.
     */
    @GET("recruit/search/condition")
    fun requestSearchCondition(
        @Query("recruitListType") recruitListType: String,
        @Query("suitNo") suitNo: Int?,
    ): t_2<Response<SearchConditionData>>

    /**
     * Both linked-app calls return OutsideLoginData; the second sends a login-key request on the
     * employer path.
     */
    @POST("app/member/login/login-with-partner-app")
    fun loginWithLinkedApp(@Body loginRequest: RequestLinkedAppLogin): t_2<Response<OutsideLoginData>>

    @POST("app/member/login/login-with-partner-app/employer/issue/login-key")
    fun issueLinkedAppLoginKey(@Body loginKeyRequest: RequestLinkedAppLoginKey): t_2<Response<OutsideLoginData>>

    @GET("member/login/franchise/brands")
    fun getFranchiseBrands(): t_2<Response<ItemList>>

    @GET("app/corporation/base")
    fun getCorporationBase(): t_2<Response<GeoResponse>>

    /**
     * Form-encoded. Each Int goes out as decimal text, and a null pushOptionValue is left out of
     * the body.
     */
    @FormUrlEncoded
    @POST("app/alarm")
    fun requestAlarmSave(
        @Field("pushCategoryCode") pushCategoryCode: Int,
        @Field("pushStatus") pushStatus: Int,
        @Field("pushOptionValue") pushOptionValue: String?,
    ): t_2<Response<AlarmDataResponse>>

    /**
     * Versioned form of requestAlarmSave that also carries the interrupt-ban window. A null start
     * or end time is omitted from the form.
     */
    @FormUrlEncoded
    @POST("v1/app/alarm")
    fun updateAlarm(
        @Field("pushCategoryCode") pushCategoryCode: Int,
        @Field("pushStatus") pushStatus: Int,
        @Field("pushOptionValue") pushOptionValue: String?,
        @Field("interruptBanStartTime") interruptBanStartTime: String?,
        @Field("interruptBanEndTime") interruptBanEndTime: String?,
    ): t_2<Response<AlarmDataResponse>>

    @GET("v1/app/alarm/information")
    fun getAlarmInformation(): t_2<Response<AlarmDataResponse>>

    @GET("v1/app/alarm/setting")
    fun getAlarmSetting(): t_2<Response<AlarmSettingNotice>>

    /**
     * index is the selected menu row (-1 for the agreement row); sendData carries the agreement's
     * RECEIVING or NOT_RECEIVING, empty for a row selection.
     */
    @FormUrlEncoded
    @POST("v1/app/alarm/menu-selection")
    fun getMenuSelection(@Field("index") index: Int, @Field("sendData") sendData: String): t_2<Response<Void>>

    @GET("app/code/map")
    fun getCodeMap(): t_2<Response<SearchConditions>>

    /**
     * A null email or mobilePhone is left out of the query string. The leading slash resolves from
     * the host root.
     */
    @GET("/member/restriction")
    fun getMemberRestriction(
        @Query("memberType") memberType: String,
        @Query("email") email: String?,
        @Query("mobilePhone") mobilePhone: String?,
    ): t_2<Response<MemberRestrictionResponse>>

    @GET("captcha")
    fun getCaptcha(): t_2<Response<CaptchaData>>

    /**
     * Returns the body as a bare Boolean for the given memberType.
     */
    @GET("member/check-captcha-status")
    fun getCaptchaStatus(@Query("memberType") memberType: String): t_2<Response<Boolean>>

    /**
     * The Kotlin names keyword1 and keyword2 are sent under the query keys firstKeyword and
     * secondKeyword.
     */
    @GET("search/advanced/suitable-keyword")
    fun getSuitableKeywords(
        @Query("firstKeyword") keyword1: String,
        @Query("secondKeyword") keyword2: String,
    ): t_2<Response<ResponseAdvancedKeyword>>

    @GET("search/advanced/best-keyword")
    fun getBestKeywords(): t_2<Response<ResponseAdvancedKeyword>>

    @GET("search/advanced/auto-word")
    fun getAutoWords(@Query("keyword") keyword: String): t_2<Response<ResponseAutoKeywordMsa>>

    /**
     * The declared Content-Type replaces the media type the converter gives the body, so the
     * request is labelled plain application/json; requestAppStart does the same.
     */
    @Headers("Content-Type: application/json")
    @PATCH("app/devicetoken")
    fun updateDeviceToken(@Body param: RequestDeviceToken): t_2<Response<LegacyResultResponse>>

    @GET("app/favorite/menu")
    fun getFavoriteMenu(): t_2<Response<FavoriteMenuData>>

    /**
     * All menu ids travel in the single menuIds field, and the reply parses as FavoriteMenuData.
     */
    @FormUrlEncoded
    @POST("app/favorite/menu")
    fun updateFavoriteMenu(@Field("menuIds") menuIds: String): t_2<Response<FavoriteMenuData>>

    @POST("app/adid")
    fun sendAdid(@Body param: RequestAdid): t_2<Response<Void>>

    /**
     * A POST with no body, so Retrofit sends an empty request body.
     */
    @POST("app/teen-command")
    fun getTeenCommand(): t_2<Response<ResponseTeenCommand>>

    @GET("partnerz/match/request-profile-match")
    fun requestProfileMatch(): t_2<Response<Boolean>>

    @GET("partnerz/match/required-match-status")
    fun getRequiredMatchStatus(): t_2<Response<KeyValueData>>

    @POST("app/start")
    @Headers("Content-Type: application/json")
    fun requestAppStart(@Body param: RequestAppStart): t_2<Response<AppStartData>>

    @GET("partnerz/newz/cache_key/remove")
    fun removeCacheKey(): t_2<Response<Void>>

    @FormUrlEncoded
    @POST("app/popup-click")
    fun sendPopupClick(@Field("popupNo") popupNo: Int): t_2<Response<Void>>

    /**
     * Logout is a GET whose reply body is discarded; only the status is available.
     */
    @GET("member/logout")
    fun logout(): t_2<Response<Void>>

    @GET("recruit/search/recommendation/advanced")
    fun getAdvancedRecommendation(
        @Query("storyNo") storyNo: Int,
        @Query("recommendationType") recommendationType: String,
    ): t_2<Response<ResponseRecommendationAdvanced>>

    @POST("app/data-story-tracker")
    fun sendDataStoryTracker(@Body data: RequestDataStoryTracker): t_2<Response<Void>>

    /** BaseWebActivity.requestMsaGeneral (no service of the tree serves it; the path is named after the member). */
    @GET("msa-general")
    fun requestMsaGeneral(): t_2<Response<Void>>

    /** The login's event log (LoginResponseHandler: "evt8"/"evt9" and the social type; the path is named after the member). */
    @POST("event-log")
    fun sendEventLog(@Query("eventName") eventName: String, @Query("snsType") snsType: String?): t_2<Response<Void>>

    /** The social account sent after its login (LoginResponseHandler; the path is named after the member). */
    @POST("social-login-info")
    fun sendSocialLoginInfo(@Body userInfo: SocialLoginData): t_2<Response<Void>>
}
