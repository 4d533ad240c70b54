/*
 * Gson model for a nearby area, with double coordinates defaulting to 0.0, a nullable name and an
 * integer arrow angle; the coordinates and the name also accept alternate keys.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class HasNearAreaData(
    @SerializedName("hasNearbyLatitude", alternate = ["lat", "latitude"]) var hasNearbyLatitude: Double = 0.0,
    @SerializedName("hasNearbyLongitude", alternate = ["lon", "longitude"]) var hasNearbyLongitude: Double = 0.0,
    @SerializedName("hasNearbyName", alternate = ["name", "nearbyAreaName"]) var hasNearbyName: String? = null,
    @SerializedName("arrowAngle") var arrowAngle: Int = 0
)
