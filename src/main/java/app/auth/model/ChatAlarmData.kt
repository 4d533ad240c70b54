/*
 * Carries the chat alarm status read from the "alarm_Stat" JSON key, and compares, hashes and
 * prints instances by that one integer.
 */
package app.auth.model

import api.model.ResultResponse
import com.google.gson.annotations.SerializedName

/**
 * 채팅 알람 상태 응답
 */
class ChatAlarmData : ResultResponse() {

    @SerializedName("alarm_Stat") var alarmStat: Int = 0

    override fun toString(): String {
        return "ChatAlarmData(alarm_Stat=$alarmStat)"
    }

    override fun hashCode(): Int {
        // The status itself is the hash, so equal statuses always hash alike.
        return alarmStat
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatAlarmData) return false

        if (alarmStat != other.alarmStat) return false

        return true
    }
}
