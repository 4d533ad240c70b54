/*
 * Converts loosely typed values into Naver map types and encodes LatLng, bounds and camera
 * positions back into nested string-keyed maps. parseLatLng reads the same lat/lng shape that
 * encodeToMap writes.
 */
package app.map.convert

import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraPosition
import com.naver.maps.map.overlay.Align

/**
 * Throws if the receiver is not a map, or if lat or lng is missing or not a Double. An Int
 * coordinate also fails.
 */
fun Any.parseLatLng(): LatLng = asMap().run {
    LatLng(
        get("lat") as Double,
        get("lng") as Double
    )
}

/**
 * Only these exact strings match. Any other value, including a non-string, throws
 * IllegalArgumentException.
 */
fun Any.parseAlign(): Align {
    return when (this) {
        "center" -> Align.Center
        "left" -> Align.Left
        "right" -> Align.Right
        "top" -> Align.Top
        "bottom" -> Align.Bottom
        "topLeft" -> Align.TopLeft
        "topRight" -> Align.TopRight
        "bottomLeft" -> Align.BottomLeft
        "bottomRight" -> Align.BottomRight
        else -> throw IllegalArgumentException("Invalid align value")
    }
}

fun LatLng.encodeToMap(): Map<String, Any?> = mapOf(
    "lat" to this.latitude,
    "lng" to this.longitude,
)

fun LatLngBounds.encodeToMap(): Map<String, Any?> = mapOf(
    "southWest" to this.southWest.encodeToMap(),
    "northEast" to this.northEast.encodeToMap(),
)

/**
 * The target is nested as a lat/lng map, so it can be read back with parseLatLng.
 */
fun CameraPosition.encodeToMap(): Map<String, Any?> = mapOf(
    "target" to this.target.encodeToMap(),
    "zoom" to this.zoom,
    "tilt" to this.tilt,
    "bearing" to this.bearing
)
