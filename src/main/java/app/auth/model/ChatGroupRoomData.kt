/*
 * Holds the single chat group found under the "data" key of an ApiErrorResponse2 reply. Equality
 * and hash follow that ChatGroupDto, so two replies match when their groups match field by field.
 */
package app.auth.model

import api.model.ApiErrorResponse2
import com.google.gson.annotations.SerializedName

/**
 * 채팅 그룹 방 정보 응답
 */
class ChatGroupRoomData : ApiErrorResponse2() {

    @SerializedName("data") var data: ChatGroupDto? = null

    override fun toString(): String {
        return "ChatGroupRoomData(datas=$data)"
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGroupRoomData) return false

        if (data != other.data) return false

        return true
    }
}
