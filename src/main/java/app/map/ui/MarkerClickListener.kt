/*
 * Forwards clicks on Marker overlays to the map view's marker click listener, with the index fixed
 * at construction; other overlays are ignored.
 */
package app.map.ui

import com.tellania.app.ui.map.view.NaverMapView
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay

class MarkerClickListener(
    private val mapView: NaverMapView,
    private val markerIndex: Int
) : Overlay.OnClickListener {
    override fun onClick(overlay: Overlay): Boolean {
        if(overlay is Marker){
            mapView.onMarkerClickListener?.onMarkerClick(overlay, markerIndex)
        }

        // Always false: the click is never reported as consumed.
        return false;
    }
}
