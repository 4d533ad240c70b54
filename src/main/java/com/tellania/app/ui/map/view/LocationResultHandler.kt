/*
 * Handles the outcome of a location request. A fix whose latitude or longitude is exactly 0.0 only
 * shows the gps_no_search toast. Any other fix is stored in the map view's own-location fields and
 * moves the camera there at zoom. A cancellation shows a toast through cancelActivity.
 */
package com.tellania.app.ui.map.view

import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.location.LocationFinder
import mapui.ObserverEntry
import com.tellania.app.R
import app.ui.capture.ToastUtil

class LocationResultHandler(
    private val activity: FragmentActivity,
    private val mapView: NaverMapView,
    private val zoom: Double,
    private val animate: Boolean,
    private val cancelActivity: FragmentActivity) : LocationFinder.LocationResultListener {

    override fun onLocationFound(location: Location) {
        if (location.latitude == 0.0 || location.longitude == 0.0) {
            val message = mapView.context.getString(R.string.gps_no_search)
            ToastUtil.show(message, "text", activity, message)
            return
        }
        mapView.mMyLocationLatitude = location.latitude
        mapView.mMyLocationLongitude = location.longitude
        val latitude = location.latitude
        val longitude = location.longitude
        val observer = ObserverEntry(mapView, animate)
        // The fourth argument true always animates this move, whatever animate holds; animate is
        // only passed to ObserverEntry.
        mapView.moveCamera(latitude, longitude, zoom, true, observer)
    }

    override fun onCancel() {
        val message = cancelActivity.getString(R.string.gps_setting_error_message3)
        ToastUtil.show(message, "text", cancelActivity, message)
    }
}
