/*
 * Converts an untyped value according to kind: kind 0 casts the value to Int and returns it, and
 * any other kind reads a map's lat and lng entries into a LatLng.
 */
package app.navigation.transition

import com.naver.maps.geometry.LatLng

class ValueConverter(val kind: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                // A value that is not an Int throws ClassCastException here.
                value as Int
                return value
            }

            else -> {
                // Converts a map with "lat" and "lng" entries into a LatLng
                value as Map<*, *>
                val latLng = LatLng.INVALID
                // The cast is to non-null Double, so a missing key or a non-Double value throws.
                val lat = value["lat"] as Double
                val lng = value["lng"] as Double
                return LatLng(lat, lng)
            }
        }
    }
}
