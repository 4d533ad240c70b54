/*
 * Drives a one-shot location request for a BaseWebActivity and its web view. requestLocation
 * checks, in order, that the view model is initialized, that location mode is on, that consent is
 * stored when statAgreed is set, and that fine-location permission is granted; each failed check
 * ends the call after a dialog, an error or a cancel. Only when all pass does it read the fused
 * provider's last location, whose listeners report to resultListener. The fields set by
 * requestLocation are shared with those listeners and reused by onRequestPermissionsResult and
 * checkLocationSetting to rerun the request. Fixes are persisted as strings through LocationPrefs.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import app.backnav.BackCompatUtils
import app.ui.base.BaseWebActivity
import app.ui.callbacks2.DialogClickListener
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import styleables.PrefsHelper

class LocationFinder {
    /**
     * Created on the first request that passes every check; later requests reuse it after removing
     * pending updates.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Set by LastLocationCompleteListener when first needed and kept for later fallback requests.
     */
    var locationRequest: LocationRequest? = null
    var activity: BaseWebActivity? = null

    var webView: ABWebView? = null

    /**
     * Copy of the last requestLocation argument, reused when a permission grant or a return from
     * settings reruns the request.
     */
    var statAgreed = false

    interface LocationResultListener {
        fun onLocationFound(location: Location)
        fun onCancel()
    }

    /**
     * Null means a silent request: prompts are replaced by showLocationError, which itself returns
     * early when this is null, so nothing is shown.
     */
    var resultListener: LocationResultListener? = null
    /**
     * A single instance for the finder's life, so stopLocationUpdates removes exactly the callback
     * registered by the fallback request.
     */
    val locationCallback: LocationCallback = LocationResultCallback()

    fun requestLocation(
        activity: BaseWebActivity,
        locationResultListener: LocationResultListener?,
        webView: ABWebView?,
        statAgreed: Boolean
    ) {
        // Checked before any field is stored, so a rejected call leaves the previous listener and
        // web view in place.
        if (!activity.getViewModel().isInitialized) {
            if (activity.isActivityAlive && locationResultListener != null) {
                locationResultListener.onCancel()
            }
            return
        }
        this.activity = activity
        this.resultListener = locationResultListener
        this.webView = webView
        this.statAgreed = statAgreed

        val callLocationResultListener = locationResultListener != null

        val gpsMessageHandler: GpsMessageHandler = GpsMessageHandler(activity, this, webView, statAgreed)

        // LOCATION_MODE_OFF is also the default, so a missing setting counts as off.
        val gpsEnable = Settings.Secure.getInt(activity.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
        if (gpsEnable == Settings.Secure.LOCATION_MODE_OFF) {
            if (callLocationResultListener) {
                val message = activity.getString(R.string.gps_setting_message2)
                val positiveBtnName = activity.getString(R.string.btn_setting2)
                val negativeBtnName = activity.getString(R.string.btn_cancel)
                val enableMapClickListener = LocationSettingsClickListener(activity)
                // The second argument, 1, equals ERROR_CODE_GPS_OFF.
                val cancelClickListener = DialogClickListener(gpsMessageHandler, 1)

                val alertAlertController = AlertDialog.Builder(activity)

                alertAlertController.setTitle(null as CharSequence?)
                // Not cancelable, so the user must pick one of the two buttons.
                alertAlertController.setCancelable(false)
                alertAlertController.setMessage(message)
                alertAlertController.setPositiveButton(positiveBtnName, enableMapClickListener)
                alertAlertController.setNegativeButton(negativeBtnName, cancelClickListener)
                alertAlertController.show()
            } else {
                gpsMessageHandler.showLocationError(GpsMessageHandler.ERROR_CODE_GPS_OFF)
            }
            return
        }
        if (statAgreed) {
            val sharedPrefs = PrefsHelper.getPreferences(activity)
            // agree_LBS_Stat defaults to false, so a device that never stored consent gets the
            // prompt.
            val checkAgree = sharedPrefs.getBoolean("agree_LBS_Stat", false)

            if (!checkAgree) {
                if (callLocationResultListener) {
                    val message = activity.getString(R.string.gps_no_agree)
                    // callLocationResultListener is always true in this branch, so agreed is
                    // passed as true.
                    val positiveBtnClickListener = AgreeDialogClickListener(activity, callLocationResultListener, gpsMessageHandler)

                    val negativeBtnClickListener = AdEvent(gpsMessageHandler)
                    val positiveBtnName = activity.getString(R.string.btn_ok)
                    val negativeBtnName = activity.getString(R.string.btn_cancel)

                    val alertAlertController = AlertDialog.Builder(activity)

                    alertAlertController.setTitle(null as CharSequence?)
                    alertAlertController.setCancelable(false)
                    alertAlertController.setMessage(message)
                    alertAlertController.setPositiveButton(positiveBtnName, positiveBtnClickListener)
                    alertAlertController.setNegativeButton(negativeBtnName, negativeBtnClickListener)
                    alertAlertController.show()
                } else {
                    gpsMessageHandler.showLocationError(GpsMessageHandler.ERROR_CODE_GPS_AGREE)
                }
                return
            }
        }
        val permission = Manifest.permission.ACCESS_FINE_LOCATION

        val permCheck = ContextCompat.checkSelfPermission(activity, permission)
        if (permCheck != PackageManager.PERMISSION_GRANTED) {
            // have not permission
            if (callLocationResultListener) {
                val perm = arrayOf(permission)
                // onRequestPermissionsResult acts only on this code, 303; the result arrives
                // asynchronously, so this call returns without a location.
                ActivityCompat.requestPermissions(activity, perm, 303)
            } else {
                gpsMessageHandler.showLocationError(GpsMessageHandler.ERROR_CODE_NO_PERMISSION)
            }
            return
        }

        if (!activity.getViewModel().isInitialized) {
            if (activity.isActivityAlive && resultListener != null) {
                resultListener!!.onCancel()
            }
            return
        }

        // On reuse, removing locationCallback first keeps a pending one-shot request from an
        // earlier call from running alongside this one.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        } else {
            stopLocationUpdates()
        }
        val result = fusedLocationClient?.lastLocation
        // The complete listener is scoped to the activity, so it is removed when the activity
        // stops, while the failure and cancel listeners are not; on a failed task both the
        // complete and failure listeners run.
        result?.addOnCompleteListener(activity, LastLocationCompleteListener(activity, this))?.addOnFailureListener(LastLocationFailureListener(activity, this))?.addOnCanceledListener(CorpFragment(activity, this))
    }

    /**
     * The answer to the permission that requestLocation asks for under request code 303. A grant
     * reruns requestLocation with the stored listener, webView and statAgreed; a denial cancels.
     */
    fun onRequestPermissionsResult(activity: BaseWebActivity, requestCode: Int, grantResults: IntArray) {
        if (requestCode != 303) return
        // An empty grantResults, as when the permission request is interrupted, counts as a
        // denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocation(activity, resultListener, webView, statAgreed)
        } else {
            resultListener?.onCancel()
        }
    }

    /**
     * Acts only on request code 4015: if location mode is now on, it marks the stored activity's
     * view model initialized and reruns requestLocation with the stored listener, web view and
     * statAgreed; if it is still off, it shows the settings message and may step the web view
     * back.
     */
    fun checkLocationSetting(activity: BaseWebActivity, requestCode: Int) {
        when (requestCode) {
            4015 -> {
                val gpsEnable = Settings.Secure.getInt(activity.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
                if (gpsEnable != Settings.Secure.LOCATION_MODE_OFF) {
                    this.activity?.getViewModel()?.isInitialized = true
                    requestLocation(activity, resultListener, webView, statAgreed)
                } else {
                    val message = activity.getString(R.string.gps_setting_message2)

                    BackCompatUtils.showMessageDialog(message, "text", activity, message )
                    // The flag is cleared before going back, so one return from settings steps
                    // back at most once.
                    if (webView != null && webView!!.canGoBack() && webView!!.isGpsCheckBack) {
                        webView!!.setIsGpsCheckBack(false)
                        webView!!.goBack()
                    }
                }
            }
        }
    }

    fun stopLocationUpdates() {
        // Errors from removal are only printed, so callers may call this whether or not updates
        // are registered.
        try {
            if (fusedLocationClient != null) {
                fusedLocationClient!!.removeLocationUpdates(locationCallback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the dialog for one of the three error codes, then steps the web view back and cancels
     * the listener. It reads resultListener from the finder at call time, so a null listener makes
     * the whole call a no-op.
     */
    class GpsMessageHandler(val activity: BaseWebActivity, val locationFinder: LocationFinder, val webView: ABWebView?, val statAgreed: Boolean) {
        fun showLocationError(errorCode: Int) {
            if (!activity.isActivityAlive) return

            if (locationFinder.resultListener == null) return
            when (errorCode) {
                ERROR_CODE_GPS_AGREE -> {
                    val message = activity.getString(R.string.gps_no_agree)

                    BackCompatUtils.showMessageDialog(message, "text", activity, message)
                }
                ERROR_CODE_GPS_OFF -> {
                    val message = activity.getString(R.string.gps_setting_message2)

                    BackCompatUtils.showMessageDialog(message, "text", activity, message )
                }
                ERROR_CODE_NO_PERMISSION -> {
                    val message = activity.getString(R.string.gps_setting_error_message3)

                    BackCompatUtils.showMessageDialog(message, "text", activity, message )
                }
            }

            if (!activity.isActivityAlive) return

            // Goes back only when isGpsCheckBack is set, and clears it first, so a single error
            // steps back at most once.
            if (webView != null && webView.canGoBack() && webView.isGpsCheckBack) {
                webView.setIsGpsCheckBack(false)
                webView.goBack()
            }
            // An unknown error code shows no dialog but still reaches this cancel.
            if (locationFinder.resultListener != null) {
                locationFinder.resultListener!!.onCancel()
            }
        }

        companion object {
            /**
             * These values also travel as plain ints, as in the 1 handed to DialogClickListener
             * for the location-off prompt.
             */
            const val ERROR_CODE_GPS_AGREE = 0
            const val ERROR_CODE_GPS_OFF = 1
            const val ERROR_CODE_NO_PERMISSION = 2
        }
    }

    /**
     * Stores the last fix as two strings under CURRENT_LAT and CURRENT_LON; 0.0 on either axis is
     * read by the listeners as no fix.
     */
    object LocationPrefs {
        fun getSavedLocation(context: Context): Location {
            // Only latitude and longitude are restored, so time, accuracy and the other fields
            // keep their defaults.
            val location = Location(LocationManager.NETWORK_PROVIDER)

            // Load latitude
            var latitude = 0.0
            try {
                val prefs = PrefsHelper.getPreferences(context)
                val latitudeStr = prefs.getString("CURRENT_LAT", "0")
                // A missing key yields "0" and so 0.0; an unparsable string throws and leaves 0.0,
                // so "abc" reads as latitude 0.0.
                latitude = (latitudeStr ?: "").toDouble()
            } catch (e: Exception) {
                // Do nothing
            }
            location.latitude = latitude

            // Load longitude
            var longitude = 0.0
            try {
                val prefs = PrefsHelper.getPreferences(context)
                val longitudeStr = prefs.getString("CURRENT_LON", "0")
                longitude = (longitudeStr ?: "").toDouble()
            } catch (e: Exception) {
                // Do nothing
            }
            location.longitude = longitude

            return location
        }

        fun saveLocation(context: Context, location: Location?) {
            // A null fix leaves the stored coordinates unchanged.
            if (location == null) return

            // Save latitude
            val latitudeStr = location.latitude.toString()
            PrefsHelper.getPreferences(context).edit().let {
                it.putString("CURRENT_LAT", latitudeStr)
                it.apply()
            }

            // Save longitude
            val longitudeStr = location.longitude.toString()
            PrefsHelper.getPreferences(context).edit().let {
                it.putString("CURRENT_LON", longitudeStr)
                it.apply()
            }
        }
    }

    /**
     * An inner class so it reads the finder's current activity; it only saves the fix and stops
     * updates, and never calls resultListener.
     */
    inner class LocationResultCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val currentActivity = activity
            if (currentActivity != null) {
                try {
                    // lastLocation may be null, in which case saveLocation returns without
                    // writing.
                    LocationPrefs.saveLocation(currentActivity, locationResult.lastLocation)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs even when saving failed, so the request is removed after its first result.
            stopLocationUpdates()
        }
    }
}
