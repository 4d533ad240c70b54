/*
 * Reports a finished camera move to the map view's ready listener, passing the animate flag given
 * at construction. With no listener set, the call does nothing.
 */
package mapui

import com.naver.maps.map.CameraUpdate
import com.tellania.app.ui.map.view.NaverMapView

/**
 * Called when the camera has reached the current location: tells the map view's ready listener,
 * passing whether the move was asked to animate.
 */
class ObserverEntry(
    private val mapView: NaverMapView,
    private val animate: Boolean
) : CameraUpdate.FinishCallback {
    override fun onCameraUpdateFinish() {
        mapView.onReadyListener?.setEnabled(animate)
    }
}
