/*
 * Gson result for one hotspot: a numeric code, a name, double coordinates, an integer angle and an
 * address, each with a non-null default.
 */
package quaremex

import api.model.LegacyResultResponse
import com.google.gson.annotations.SerializedName

data class HotspotData(
    @SerializedName(value = "cCode", alternate = ["code", "hotSpotCode"]) var hCode: Int = 0,
    @SerializedName(value = "hName", alternate = ["name", "hotSpotName"]) var hName: String = "",
    @SerializedName("hLatitude", alternate = ["lat", "latitude"]) var hLatitude: Double = 0.0,
    @SerializedName(value = "hLongitude", alternate = ["lon", "longitude"]) var hLongitude: Double = 0.0,
    @SerializedName(value = "hAngle", alternate = ["angle","arrowAngle"]) var hAngle: Int = 0,
    @SerializedName("address") val address: String = ""
): LegacyResultResponse()
