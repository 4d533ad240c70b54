/*
 * Holds the list of chat groups found under the "data" key of an ApiErrorResponse2 reply. Two
 * instances are equal when their lists hold equal ChatGroupDto items in the same order, or when
 * both lists are null.
 */
package app.auth.model

import api.model.ApiErrorResponse2
import com.google.gson.annotations.SerializedName

/**
 * 채팅 그룹 목록 응답
 */
class ChatGroupListData : ApiErrorResponse2() {

    @SerializedName("data") var datas: ArrayList<ChatGroupDto>? = null

    override fun toString(): String {
        return "ChatGroupListData(datas=$datas)"
    }

    override fun hashCode(): Int {
        return datas?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatGroupListData) return false

        if (datas != other.datas) return false

        return true
    }
}
