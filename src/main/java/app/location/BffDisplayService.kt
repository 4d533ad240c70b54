/*
 * Decides on a click whether to retry the location request or report the agreement error, using
 * the finder, activity, web view and agree flag stored on the handler.
 */
package app.location

import android.view.View
import com.tellania.app.R

/**
 * Listener of the map agreement dialog opened from LocationFinder. Agreeing runs the location
 * request again with the stored arguments; any other button reports the refusal.
 */
class BffDisplayService(val agreed: Boolean, val handler: LocationFinder.GpsMessageHandler) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both the view id and the agreed flag must hold; when agreed is false, even the agree
        // button reports the refusal.
        if (v.id == R.id.flAgree && agreed) {
            val finder = handler.locationFinder
            finder.requestLocation(handler.activity, finder.resultListener, handler.webView, handler.statAgreed)
        } else {
            handler.showLocationError(LocationFinder.GpsMessageHandler.ERROR_CODE_GPS_AGREE)
        }
    }
}
