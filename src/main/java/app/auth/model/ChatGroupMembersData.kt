/*
 * Gson fills data from the "data" key, beside the error fields inherited from ApiErrorResponse2.
 */
package app.auth.model

import api.model.ApiErrorResponse2
import chat.dto.ChatMemberDto
import com.google.gson.annotations.SerializedName

/**
 * 채팅 그룹 입장 응답: the room's members under the data key, null when absent.
 */
class ChatGroupMembersData : ApiErrorResponse2() {
    @SerializedName("data") var data: ArrayList<ChatMemberDto>? = null
}
