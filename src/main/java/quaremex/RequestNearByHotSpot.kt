/*
 * Gson writes these three mutable fields under their own keys; a field left unset is sent as zero.
 */
package quaremex

import com.google.gson.annotations.SerializedName

/** Hotspots around a point (recruit/search/map/nearby-hotspot). */
class RequestNearByHotSpot {
    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lon")
    var lon: Double = 0.0

    @SerializedName("radius")
    var radius: Int = 0
}
