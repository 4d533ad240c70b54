/*
 * Form-encoded Retrofit POSTs for recruit conditions, counts, keyword searches, area codes and
 * suit configuration. Every method takes a HashMap, and each entry becomes one form field. Each
 * reply is parsed straight into the declared type, with no retrofit2 Response around it. The
 * methods share no state and can be called in any order.
 */
package app.api2

import b00.t_2
import api.model.LegacyResultResponse
import app.audience.ConditionCount
import app.audience.AudienceTarget
import app.audience.SearchConditions
import quaremex.ResponseRecruitList
import suit.SuitResponse
import search.keyword.AutoKeywordResponse
import search.keyword.AreaCodeInfo
import search.keyword.FavoriteKeywordResponse
import java.util.HashMap
import com.google.gson.JsonObject
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface RecruitFormApiService {
    /**
     * This call, getResumeForSearchConf and getSuitConditionInfo all parse their reply as
     * AudienceTarget.
     */
    @FormUrlEncoded
    @POST("recruit/api/ConditionInfo")
    fun getConditionInfo(@FieldMap params: HashMap<String, String>): t_2<AudienceTarget>

    @FormUrlEncoded
    @POST("recruit/api/RecruitList_new")
    fun getRecruitList_new(@FieldMap params: HashMap<String, String>): t_2<ResponseRecruitList>

    /**
     * ConditionGiCount and ConfigAppGiCount both parse into ConditionCount.
     */
    @FormUrlEncoded
    @POST("recruit/api/ConditionGiCount")
    fun getConditionGiCount(@FieldMap params: HashMap<String, String>): t_2<ConditionCount>

    @FormUrlEncoded
    @POST("recruit/api/ConditionSave")
    fun saveCondition(@FieldMap params: HashMap<String, String>): t_2<LegacyResultResponse>

    @FormUrlEncoded
    @POST("recruit/api/AppEtcConditionSave")
    fun saveAppEtcCondition(@FieldMap params: HashMap<String, String>): t_2<LegacyResultResponse>

    @FormUrlEncoded
    @POST("Search/AutoWordApp")
    fun getAutoWordApp(@FieldMap params: HashMap<String, String>): t_2<AutoKeywordResponse>

    @FormUrlEncoded
    @POST("recruit/api/ConvertAddrToAreaCode")
    fun convertAddressToAreaCode(@FieldMap params: HashMap<String, String>): t_2<AreaCodeInfo>

    @FormUrlEncoded
    @POST("recruit/api/SearchSuitKeyword")
    fun searchSuitKeyword(@FieldMap params: HashMap<String, String>): t_2<FavoriteKeywordResponse>

    @FormUrlEncoded
    @POST("resume/api/GetResumeForSearchConf")
    fun getResumeForSearchConf(@FieldMap params: HashMap<String, String>): t_2<AudienceTarget>

    @FormUrlEncoded
    @POST("recruit/api/TeenSaveKeywordConditionChk")
    fun checkTeenKeywordCondition(@FieldMap params: HashMap<String, String>): t_2<LegacyResultResponse>

    @FormUrlEncoded
    @POST("Recruit/Suit/ConfigAppGiCount")
    fun getConfigAppGiCount(@FieldMap params: HashMap<String, String>): t_2<ConditionCount>

    @FormUrlEncoded
    @POST("recruit/suit/ConditionInfo")
    fun getSuitConditionInfo(@FieldMap params: HashMap<String, String>): t_2<AudienceTarget>

    /**
     * path is not marked encoded, so a slash in it is percent-encoded. For example, a/b is
     * requested as a%2Fb, unlike getByPath in MainApiService.
     */
    @FormUrlEncoded
    @POST("{path}")
    fun postPathResult(@Path("path") path: String, @FieldMap params: HashMap<String, String>): t_2<SearchConditions>

    /**
     * Sends the same request as postPathResult, but the reply stays an untyped Gson JsonObject for
     * the caller to read fields from.
     */
    @FormUrlEncoded
    @POST("{path}")
    fun postPathJson(@Path("path") path: String, @FieldMap params: HashMap<String, String>): t_2<JsonObject>

    /**
     * configdata and configregist reply with SuitResponse, while configsync and configdelete reply
     * with LegacyResultResponse.
     */
    @FormUrlEncoded
    @POST("recruit/suit/configdata")
    fun getConfigData(@FieldMap params: HashMap<String, String>): t_2<SuitResponse>

    @FormUrlEncoded
    @POST("recruit/suit/configsync")
    fun syncConfig(@FieldMap params: HashMap<String, String>): t_2<LegacyResultResponse>

    @FormUrlEncoded
    @POST("recruit/suit/configregist")
    fun registerConfig(@FieldMap params: HashMap<String, String>): t_2<SuitResponse>

    @FormUrlEncoded
    @POST("recruit/suit/configdelete")
    fun deleteConfig(@FieldMap params: HashMap<String, String>): t_2<LegacyResultResponse>
}
