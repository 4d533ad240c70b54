/*
 * Gson-parsed alarm settings response that extends LegacyResultResponse and carries the saved-date
 * text, a bottom text and the list of alarm groups.
 */
package app.alarm.model

import api.model.LegacyResultResponse
import com.google.gson.annotations.SerializedName

data class AlarmDataResponse(
    @SerializedName(value = "alarmSaveDate", alternate = ["save_date", "saveDate"])
    private val alarmSaveDate: String? = null,
    @SerializedName("bottomText")
    val bottomText: String? = null,
    @SerializedName("groups")
    val groups: ArrayList<AlarmGroup>? = null
) : LegacyResultResponse()
