/*
 * Response telling whether a nearby hotspot exists and carrying its HotspotData; both fields are
 * nullable.
 */
package quaremex

import com.google.gson.annotations.SerializedName

data class ResponseNearByHotSpot(
    @SerializedName("existsNearbyHotSpot") val existsNearbyHotSpot: Boolean?=null,
    @SerializedName("nearbyHotSpot") val nearbyHotSpot: HotspotData?=null
)
