/*
 * Handles failure of the last-location task by falling back to the location stored in
 * LocationPrefs. If either coordinate is 0.0, it shows the GPS error dialog and cancels the
 * listener; otherwise it reports the stored location as found.
 */
package app.location

import app.backnav.BackCompatUtils
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import com.google.android.gms.tasks.OnFailureListener

class LastLocationFailureListener(val activity: BaseWebActivity, val locationFinder: LocationFinder) : OnFailureListener {
    override fun onFailure(e: java.lang.Exception) {
        val loc = LocationFinder.LocationPrefs.getSavedLocation(activity)
        if (loc.latitude == 0.0 || loc.longitude == 0.0) {
            if (locationFinder.resultListener != null) {
                val msg = activity.getString(R.string.gps_error)

                BackCompatUtils.showMessageDialog(msg, "text", activity, msg)
            }
            if (activity.isActivityAlive && locationFinder.resultListener != null) {
                locationFinder.resultListener!!.onCancel()
            }
            return
        }
        if (activity.isActivityAlive && locationFinder.resultListener != null) {
            locationFinder.resultListener!!.onLocationFound(loc)
        }
    }
}
