/*
 * Wraps the chat group id returned with a ResultResponse. The JSON key is "groupID" with capital
 * letters while the property is groupId, and toString prints the JSON spelling.
 */
package app.auth.model

import api.model.ResultResponse
import com.google.gson.annotations.SerializedName

/**
 * 채팅 그룹 ID 응답
 */
class ChatGroupIdData : ResultResponse() {

    @SerializedName("groupID") var groupId: String? = null

    override fun toString(): String {
        return "ChatGroupIdData(groupID=$groupId)"
    }

    override fun hashCode(): Int {
        return groupId?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGroupIdData) return false

        if (groupId != other.groupId) return false

        return true
    }
}
