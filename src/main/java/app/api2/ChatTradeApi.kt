/*
 * Declares Retrofit calls for chat talent lookups, chat group and access token fetches, account
 * and talent registration checks, trade start, complete and cancel, user info, and alarm saving.
 * All but two calls are form-encoded POSTs, and each entry of their HashMap is sent as one form
 * field. The two GET calls take a path or a full URL plus query entries. Results come as t_2 or
 * l_2 around the parsed body, with no Retrofit Response in between.
 */
package app.api2

import api.model.ResultResponse
import app.auth.model.AccessTokenData
import app.auth.model.AccountRegistInfoData
import app.auth.model.ChatAlarmData
import app.auth.model.ChatGroupIdData
import app.auth.model.ChatTalentsData
import app.auth.model.ChatTalentsInfoData
import app.auth.model.ConfirmActionItem
import app.auth.model.RegistCheckData
import b00.l_2
import b00.t_2
import com.google.gson.JsonObject
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 채용 거래 상태 처리 api
 */
interface ChatTradeApi {
    /**
     * Talent-List and AccessToken return l_2, while the other POSTs here return t_2.
     */
    @FormUrlEncoded
    @POST("Api/App/Chat/Talent-List")
    fun getTalentList(@FieldMap parameters: HashMap<String, String>): l_2<ChatTalentsData>

    @FormUrlEncoded
    @POST("Api/App/Chat/Talent-Info")
    fun getTalentInfo(@FieldMap parameters: HashMap<String, String>): t_2<ChatTalentsInfoData>

    @FormUrlEncoded
    @POST("API/App/Chat/GroupID")
    fun getGroupId(@FieldMap parameters: HashMap<String, String>): t_2<ChatGroupIdData>

    @FormUrlEncoded
    @POST("Api/App/Chat/AccessToken")
    fun getAccessToken(@FieldMap parameters: HashMap<String, String>): l_2<AccessTokenData>

    /**
     * Account/Regist sits outside the Api/App prefix that the other POSTs share, but it is still
     * relative to the base URL.
     */
    @FormUrlEncoded
    @POST("Account/Regist")
    fun registerAccount(@FieldMap parameters: HashMap<String, String>): t_2<AccountRegistInfoData>

    @FormUrlEncoded
    @POST("Api/App/Talent/RegistCheck")
    fun checkTalentRegist(@FieldMap parameters: HashMap<String, String>): t_2<RegistCheckData>

    /**
     * Start, Complete and Cancel take the same form-map shape and answer the generic
     * ResultResponse. Which fields each one needs is left to the caller's map.
     */
    @FormUrlEncoded
    @POST("Api/App/Trade/Start")
    fun startTrade(@FieldMap parameters: HashMap<String, String>): t_2<ResultResponse>

    @FormUrlEncoded
    @POST("Api/App/Trade/Complete")
    fun completeTrade(@FieldMap parameters: HashMap<String, String>): t_2<ResultResponse>

    @FormUrlEncoded
    @POST("Api/App/Trade/Cancel")
    fun cancelTrade(@FieldMap parameters: HashMap<String, String>): t_2<ResultResponse>

    @FormUrlEncoded
    @POST("Api/App/UserInfo")
    fun getUserInfo(@FieldMap parameters: HashMap<String, String>): t_2<ResultResponse>

    @FormUrlEncoded
    @POST("Api/App/Chat/AlarmSave")
    fun saveAlarm(@FieldMap parameters: HashMap<String, String>): t_2<ChatAlarmData>

    /**
     * The path value is not marked encoded, so Retrofit percent-encodes it as a single segment: a
     * value of a/b is sent as a%2Fb.
     */
    @GET("{path}")
    fun getPathData(@Path("path") path: String, @QueryMap parameters: HashMap<String, String>): t_2<ResultResponse>

    /** Added for ApiManager.fetchUnreadCount (part qA): the member's unread chat count under "MessageCount". */
    @FormUrlEncoded
    @POST("Api/App/Chat/UnreadCount")
    fun fetchUnreadCount(@FieldMap parameters: HashMap<String, String>): t_2<JsonObject>

    /** Added for ApiManager.requestCalvabexGetApi (part qA): the next action that an action item's URL answers. */
    @GET
    fun requestCalvabexGetApi(@Url url: String, @QueryMap parameters: HashMap<String, String>): t_2<ConfirmActionItem>
}
