/*
 * Moves the people map to the corporate member's own store when a position reply arrives. Every
 * check returns early and leaves the map as it is: an unsuccessful reply, a fragment not yet
 * created, an empty body or an unreadable coordinate.
 */
package maphandlers

import app.interest.PeopleMapFragment
import app.ui.binding.MapLayoutBinding
import com.tellania.app.ui.map.view.NaverMapView
import io.reactivex.rxjava3.functions.Consumer
import quaremex.GeoResponse
import retrofit2.Response

/**
 * Reply of the corp member's "my store" position on the people map: a readable position moves the
 * map there (kind is the people map's, 1). A failed reply or a missing position leaves the map.
 */
class MyStoreResultHandler(val fragment: PeopleMapFragment, val kind: Int) : Consumer<Response<GeoResponse>> {
    override fun accept(response: Response<GeoResponse>) {
        if (!response.isSuccessful || !fragment.isCreated) return
        val body = response.body() ?: return
        // Coordinates arrive as text; "37.5" becomes 37.5, while blank or non-numeric text ends
        // the handler here.
        val latitude = body.myCorpLatitude.toDoubleOrNull() ?: return
        val longitude = body.myCorpLongitude.toDoubleOrNull() ?: return
        NaverMapView.moveCameraTo((fragment.binding as MapLayoutBinding).mapView, latitude, longitude, true)
    }
}
