package quaremex

import com.google.gson.annotations.SerializedName

/** Talents around a map position (talents/around/map). */
data class RequestTalentAroundMap(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("radius") val radius: Int,
)
