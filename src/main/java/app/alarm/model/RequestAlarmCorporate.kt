/*
 * Request body serialized by Gson, with a receiving status and two guided codes, all private and
 * nullable.
 */
package app.alarm.model

import com.google.gson.annotations.SerializedName

data class RequestAlarmCorporate(
    @SerializedName("receivingStatus")
    private val receivingStatus: String?,
    @SerializedName("guidedModeCode")
    private val guidedModeCode: String?,
    @SerializedName("guidedPathCode")
    private val guidedPathCode: String?
)
