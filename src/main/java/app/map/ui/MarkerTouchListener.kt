/*
 * Relays Marker clicks with this listener's fixed index to the map view's marker click listener;
 * non-Marker overlays do nothing.
 */
package app.map.ui

import com.tellania.app.ui.map.view.NaverMapView
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay

class MarkerTouchListener(
    private val mapView: NaverMapView,
    private val markerIndex: Int
) : Overlay.OnClickListener {
    override fun onClick(overlay: Overlay): Boolean {
        if (overlay is Marker) {
            mapView.onMarkerClickListener?.onMarkerClick(overlay, markerIndex)
        }

        // False marks the click as not consumed.
        return false
    }
}
