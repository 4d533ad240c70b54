/*
 * Passes each Marker click, plus the index given at construction, to the map view's marker click
 * listener if one is set.
 */
package app.map.ui

import com.tellania.app.ui.map.view.NaverMapView
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay

class MarkerTapListener(
    private val mapView: NaverMapView,
    private val markerIndex: Int
) : Overlay.OnClickListener {
    override fun onClick(overlay: Overlay): Boolean {
        if(overlay is Marker){
            mapView.onMarkerClickListener?.onMarkerClick(overlay, markerIndex)
        }

        // Returning false leaves the click unconsumed.
        return false
    }
}
