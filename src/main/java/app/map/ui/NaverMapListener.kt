/*
 * Passes the map's camera-change values to the map view's ready listener.
 */
package app.map.ui

import com.naver.maps.map.NaverMap
import com.tellania.app.ui.map.view.NaverMapView

/**
 * Registered on the map once it is ready: hands each camera change (its reason, and whether it is
 * animated) to the view's ready listener as its mode and enabled state.
 */
class NaverMapListener(
    private val mapView: NaverMapView
) : NaverMap.f_2 {

    override fun E(reason: Int) {
        // The value is passed unchanged; with no ready listener set, the call does nothing.
        mapView.onReadyListener?.setMode(reason)
    }

    override fun M(animated: Boolean) {
        mapView.onReadyListener?.setEnabled(animated)
    }
}
