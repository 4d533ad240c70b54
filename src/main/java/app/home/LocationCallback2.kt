/*
 * Turns the outcome of a location lookup into a consent attribute and a coordinate callback.
 * Finding a location sets the attribute to true, and cancelling sets it to false.
 */
package app.home

import analytics.BrazeHelper
import android.location.Location
import com.tellania.app.ui.main.ActMain
import app.location.LocationFinder
import app.util.Logger2

class LocationCallback2(val context: ActMain, val callback: (lat: Double, lng: Double)->Unit) : LocationFinder.LocationResultListener {
  override fun onLocationFound(location: Location) {
    BrazeHelper.setCustomAttribute(context, "\uc704\uce58\uae30\ubc18\uc11c\ube44\uc2a4\ub3d9\uc758\uc5ec\ubd80", true.toString(), "bool")
    // A fix with either coordinate exactly 0.0 counts as invalid and skips the callback, even
    // though the attribute was already set to true. For example, (37.5, 0.0) is dropped.
    if (location.latitude != 0.0 && location.longitude != 0.0) {
      Logger2.printDebug("location data latitude :: ${location.latitude}")
      Logger2.printDebug("location data longitude :: ${location.longitude}")
      callback(location.latitude, location.longitude)
    } else {
      Logger2.printDebug("location data null or invalid")
    }
  }
  override fun onCancel() {
    BrazeHelper.setCustomAttribute(context, "\uc704\uce58\uae30\ubc18\uc11c\ube44\uc2a4\ub3d9\uc758\uc5ec\ubd80", false.toString(), "bool")
    Logger2.printDebug("location data onCancel")
  }
}
