/*
 * Completes the last-known-location task that LocationFinder.requestLocation starts. A successful
 * non-null result is stored in LocationPrefs first, and then the stored coordinates are read back,
 * so a previously saved fix is used when the task yields none. A usable fix stops updates and goes
 * to resultListener.onLocationFound. Otherwise, while the view model is initialized, a one-shot
 * high-accuracy request is started, and the listener is cancelled after a toast. Any exception
 * also cancels the listener.
 */
package app.location

import android.location.Location
import android.os.Looper
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.util.Logger2
import app.util.ToastMaker

class LastLocationCompleteListener(val activity: BaseWebActivity, val locationFinder: LocationFinder) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        try {
            // Task.result throws on an unsuccessful task, so isSuccessful must be checked first;
            // on a failed task this listener still runs, alongside LastLocationFailureListener.
            if (task.isSuccessful && task.result != null) {
                LocationFinder.LocationPrefs.saveLocation(activity, task.result)
            }
            val loc = LocationFinder.LocationPrefs.getSavedLocation(activity)
            // A coordinate of exactly 0.0 on either axis counts as no fix, matching the "0"
            // default of getSavedLocation; for example, latitude 0.0 with longitude 12.5 takes the
            // else branch.
            if (loc.latitude != 0.0 && loc.longitude != 0.0) {
                val cl = loc.toString()
                Logger2.debug("CurrentLocation", cl)
                locationFinder.stopLocationUpdates()
                LocationFinder.LocationPrefs.saveLocation(activity, loc)
                if (activity.isActivityAlive && locationFinder.resultListener != null) {
                    locationFinder.resultListener!!.onLocationFound(loc)
                }
            } else {
                if (activity.getViewModel().isInitialized) {
                    if (locationFinder.locationRequest == null) {
                        // Created once and kept on the finder; numUpdates = 1 with zero intervals
                        // asks for a single fix as soon as possible.
                        locationFinder.locationRequest = LocationRequest.create().apply {
                            interval = 0
                            fastestInterval = 0
                            numUpdates = 1
                            priority = Priority.PRIORITY_HIGH_ACCURACY
                        }
                    }
                    val request = locationFinder.locationRequest
                    if (request != null) {
                        // locationCallback saves the answer and stops updates but never calls
                        // resultListener, so this request only refreshes the stored location for a
                        // later call.
                        locationFinder.fusedLocationClient?.requestLocationUpdates(request, locationFinder.locationCallback, Looper.getMainLooper())
                    }
                }
                if (locationFinder.resultListener != null) {
                    val msg = activity.getString(R.string.gps_error)
                    ToastMaker.makeToast(activity, msg).show()
                }
                if (activity.isActivityAlive && locationFinder.resultListener != null) {
                    locationFinder.resultListener!!.onCancel()
                }
            }
        } catch (e: Exception) {
            if (activity.isActivityAlive && locationFinder.resultListener != null) {
                locationFinder.resultListener!!.onCancel()
            }
        }
    }
}
