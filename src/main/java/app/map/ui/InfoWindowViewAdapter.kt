/*
 * Builds the info window's view by inflating view_custom_info_window anew on each call and, when
 * infoWindow.e carries a tag, putting its MarkerItem name into txtInfoName.
 */
package app.map.ui

import android.view.View
import android.widget.TextView
import quaremex.MarkerItem
import com.tellania.app.R
import com.tellania.app.ui.map.view.NaverMapView
import com.naver.maps.map.overlay.InfoWindow

class InfoWindowViewAdapter(
    private val mapView: NaverMapView
) : InfoWindow.ViewAdapter(){
    override fun getView(infoWindow: InfoWindow): View {
        val view = View.inflate(mapView.context, R.layout.view_custom_info_window, null)
        infoWindow.i()

        val infoWindowTag = infoWindow.e?.tag
        // Without a tag the freshly inflated view is returned with the layout's own text.
        infoWindowTag?.let {
            val markerTag = infoWindowTag as MarkerItem
            val txtName = view.findViewById<View>(R.id.txtInfoName) as TextView
            txtName.text = markerTag.getName()
        }

        return view
    }
}
