/*
 * Carries alarm settings from JSON: an alarm flag, an alarm-off flag and start and end times for
 * the off period. All four are nullable vars, so missing fields read as null and callers can
 * change them in place.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class NotifyData(
    @SerializedName("alarm") var alarm: Boolean? = null,
    @SerializedName("alarmOff") var alarmOff: Boolean? = null,
    @SerializedName("alarmOffEndTime") var alarmOffEndTime: Int? = null,
    @SerializedName("alarmOffStartTime") var alarmOffStartTime: Int? = null
) {
    override fun toString(): String =
        "TellaniaZNotify(alarm=$alarm, alarmOff=$alarmOff, alarmOffEndTime=$alarmOffEndTime" +
            ", alarmOffStartTime=$alarmOffStartTime)"
}
