package app.api2

import api.model.ApiErrorResponse2
import app.auth.model.ChatGroupDto
import app.auth.model.ChatGroupListData
import app.auth.model.ChatGroupMembersData
import app.auth.model.ChatGroupRoomData
import app.auth.model.ChatNotificationItem
import b00.l_2
import b00.t_2
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 채용 단체채팅방을 위한 서버 api
 */
interface GroupChatApi {
    /**
     * The token is sent as the Authorization value exactly as passed; any scheme prefix must
     * already be in it.
     */
    @Headers("Content-Type: application/json")
    @POST("api/chathubproxy/send-message")
    fun sendChatMessage(
        @Header("Authorization") token: String,
        @Body body: ChatNotificationItem
    ): l_2<ApiErrorResponse2>

    /**
     * Uses the same body type as sending; only the endpoint differs.
     */
    @Headers("Content-Type: application/json")
    @POST("api/chathubproxy/read-message")
    fun readChatMessage(
        @Header("Authorization") token: String,
        @Body body: ChatNotificationItem
    ): l_2<ApiErrorResponse2>

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @GET("api/group/my-groups/")
    fun getMyGroups(
        @Header("Authorization") token: String,
        @QueryMap parameters: HashMap<String, String>,
    ): t_2<ChatGroupListData>

    /**
     * path is URL-encoded, so a value with slashes stays one escaped segment.
     */
    @GET("api/group/{path}")
    fun getGroup(
        @Path("path") path: String,
        @Header("Authorization") token: String,
        @QueryMap parameters: HashMap<String, String>,
    ): t_2<ChatGroupRoomData>

    /**
     * Leaving is a GET and decodes the same room data type as getGroup.
     */
    @GET("api/group/{path}/leave")
    fun leaveGroup(
        @Path("path") path: String,
        @Header("Authorization") token: String,
        @QueryMap parameters: HashMap<String, String>,
    ): t_2<ChatGroupRoomData>

    /** The my-groups answer as raw JSON, for the chat list that reads keys the typed form lacks (part qA). */
    @GET("api/group/my-groups/")
    fun getMyGroupsJson(
        @Header("Authorization") token: String,
        @QueryMap parameters: HashMap<String, String>,
    ): t_2<JsonObject>

    /** Added for ApiManager.enterRoom (part qA): enters the group path and answers its members. */
    @GET("api/group/{path}/enter-room")
    fun enterRoom(
        @Path("path") path: String,
        @Header("Authorization") token: String,
        @QueryMap parameters: HashMap<String, String>,
    ): t_2<ChatGroupMembersData>

    /** Added for ApiManager.fetchGroupInfo (part qA): the member's group as the group service keeps it. */
    @GET("api/group/group-info")
    fun fetchGroupInfo(@QueryMap parameters: HashMap<String, String>): t_2<ChatGroupDto>
}
