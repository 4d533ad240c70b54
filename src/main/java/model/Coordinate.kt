/*
 * Gson-mapped latitude and longitude pair; either value may be null.
 */
package model

import com.google.gson.annotations.SerializedName

data class Coordinate(
    @SerializedName("latitude") var latitude: Double?, // 위도
    @SerializedName("longitude") var longitude: Double? // 경도
)
