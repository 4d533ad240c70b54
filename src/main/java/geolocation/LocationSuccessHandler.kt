/*
 * Sends a location fix to the channel as a map with lat and lng keys, or sends a LocationError
 * when the fix is null. In both cases it then removes the request's entry from the plugin's
 * tokens.
 */
package geolocation

import android.location.Location
import com.naver.maps.geometry.LatLng
import io.flutter.plugin.common.MethodChannel.Result as MethodResult

class LocationSuccessHandler(
    private val result: MethodResult,
    private val plugin: ObserverEntry,
    private val requestCode: Int
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        location?.let { loc ->
            val position = LatLng(loc.latitude, loc.longitude)
            result.success(mapOf("lat" to position.latitude, "lng" to position.longitude))
        } ?: result.error("LocationError", "Location is null", null)
        plugin.tokens.remove(requestCode)
    }
}
