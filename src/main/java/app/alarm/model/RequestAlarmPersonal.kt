/*
 * Request body serialized by Gson that carries only a receiving status.
 */
package app.alarm.model

import com.google.gson.annotations.SerializedName

data class RequestAlarmPersonal(
    @SerializedName("receivingStatus")
    private val receivingStatus: String?
)
