/*
 * When the map is ready, stores it on the map view, resets the view's ready listener if one is
 * set, and passes naverMap.b a NaverMapListener for that view.
 */
package app.map.ui

import com.tellania.app.ui.map.view.NaverMapView
import com.naver.maps.map.NaverMap
import com.naver.maps.map.OnMapReadyCallback

class MapReadyListener(
    private val mapView: NaverMapView
) : OnMapReadyCallback {
    override fun onMapReady(naverMap: NaverMap) {
        mapView.let {
            it.mNaverMap = naverMap

            it.onReadyListener?.reset()
            naverMap.b(NaverMapListener(it))
        }
    }
}
