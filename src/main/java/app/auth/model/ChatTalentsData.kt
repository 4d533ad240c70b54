/*
 * Carries the alarm status, the leaveMember list and the talent items of a ResultResponse, along
 * with a resultType and top-level groupIds. toString, equals and hashCode use only alarmStat,
 * leaveMember and items. Two instances that differ only in resultType or groupIds therefore
 * compare equal and hash alike.
 */
package app.auth.model

import api.model.ResultResponse
import com.google.gson.annotations.SerializedName

/**
 * 탤런트 목록 응답
 */
class ChatTalentsData : ResultResponse() {
    @SerializedName("alarm_Stat") var alarmStat: Int = 0
    @SerializedName("leaveMember") var leaveMember: ArrayList<String>? = null
    @SerializedName("items") var items: ArrayList<ChatTalentItem>? = null

    /** The my-groups answer, parsed into this class: 1 when groupIds lists the member's rooms. */
    @SerializedName("resultType") var resultType: Int = 0
    /**
     * This top-level list is read from the "groupIds" key, while each ChatTalentItem reads its own
     * list from "groupIDs".
     */
    @SerializedName("groupIds") var groupIds: ArrayList<String>? = null

    override fun toString(): String {
        return "ChatTalentsData(alarm_Stat=$alarmStat, leaveMember=$leaveMember, items=$items)"
    }

    override fun hashCode(): Int {
        var result = alarmStat
        result = 31 * result + (leaveMember?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatTalentsData) return false

        if (alarmStat != other.alarmStat) return false
        if (leaveMember != other.leaveMember) return false
        if (items != other.items) return false

        return true
    }
}
