package app.alarm.model

import com.google.gson.annotations.SerializedName

/**
 * The chat alert notice that the alarm settings show before a chat alarm is turned on.
 */
data class AlarmSettingNotice(
    @SerializedName("alarmTime")
    val alarmTime: String? = null,
    @SerializedName("alarmMsg")
    val alarmMsg: String? = null,
    @SerializedName("alarmUrl")
    val alarmUrl: String? = null
)
