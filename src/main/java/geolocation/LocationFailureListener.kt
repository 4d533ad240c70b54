/*
 * Answers a failed location request with a LocationError that carries the exception message, then
 * removes the request's cancellation entry from the plugin's tokens.
 */
package geolocation

import com.google.android.gms.tasks.OnFailureListener
import io.flutter.plugin.common.MethodChannel.Result as MethodResult

class LocationFailureListener(
    private val result: MethodResult,
    private val plugin: ObserverEntry,
    private val requestCode: Int
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        result.error("LocationError", exception.message, null)
        plugin.tokens.remove(requestCode)
    }
}
