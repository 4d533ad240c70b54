/*
 * Converts a callback result by mode: mode 0 yields Unit, and every other mode reads a map into a
 * LatLng.
 */
package app.home

import com.naver.maps.geometry.LatLng

class LatLngMapper(val mode: Int) : (Any?) -> Any {
  override fun invoke(res: Any?): Any {
    return when (mode) {
      // mode 0 ignores the error passed in
      0 -> Unit
      else -> {
        // Input that is not a map, or missing or non-Double lat and lng entries, throws here.
        val data = res as Map<*, *>
        val lat = data["lat"] as Double
        val lng = data["lng"] as Double
        LatLng(lat, lng)
      }
    }
  }
}
