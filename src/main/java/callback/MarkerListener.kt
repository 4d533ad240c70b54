/*
 * Callback for a map Marker click, passed with an integer position.
 */
package callback

import com.naver.maps.map.overlay.Marker

interface MarkerListener {
    fun onMarkerClick(marker: Marker, position: Int)
}
