/*
 * Serves several unrelated one-argument callbacks from one class. caseId picks the branch and
 * decides how target and arg are cast, and every branch returns Unit. The branches forward a
 * location update to an observer's listener, set a sheet emitter's stretch from overscroll, handle
 * a web view's geolocation permission request, and run a filter load action when given a
 * throwable.
 */
package geolocation

import android.content.pm.PackageManager
import android.location.Location
import com.tellania.app.ui.common.ActCommonWebView
import common.Logger2
import graphics.SplashDialogBinding
import graphics.SubscriptionEmitter
import app.jobfilter.FilterLoadAction
import motion.FloatScale
import permissions.PermissionStatus
import sheet.SheetState
import app.search2.GeoLocationPermissionsData

class MultiCaseFunction1(private val target: Any, private val caseId: Int) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any {
        return when (caseId) {
            0 -> {
                val entry = target as ObserverEntry
                val location = arg as Location
                entry.locationListener.onLocationChanged(location)
                Unit
            }
            1 -> {
                val state = target as SheetState
                val emitter = arg as SubscriptionEmitter
                val offset = state.offsetMap
                val scale = offset.scale as FloatScale
                val current = scale.current()
                val bound = offset.bounds().max()
                // overscroll is how far the current offset sits below the upper bound. It is never
                // negative.
                val overscroll = if (current < bound) bound - current else 0.0f
                // The lower 32 bits of the packed size hold the height as float bits.
                emitter.setProgress(
                    if (overscroll > 0.0f)
                        (Float.fromBits((emitter.size() and 0xffffffffL).toInt()) + overscroll) /
                            Float.fromBits((emitter.size() and 0xffffffffL).toInt())
                    else 1.0f
                )
                emitter.setOffset(SplashDialogBinding.pack(0.5f, 0.0f))
                Unit
            }
            2 -> {
                val activity = target as ActCommonWebView
                val geoData = arg as GeoLocationPermissionsData
                Logger2.printDebug("GeoLocationPermissionsData :: $geoData")
                // geoData is stored on the activity before either path runs, and the granted path
                // reads it back from jobEvent.
                activity.jobEvent = geoData
                val permission = android.Manifest.permission.ACCESS_FINE_LOCATION
                val granted = PackageManager.PERMISSION_GRANTED
                val current = PermissionStatus.check(activity.getActivityContext(), permission)
                // Without permission the launcher is started, and any exception it throws is only
                // reported. With permission, the stored callback is called directly with the
                // origin, true and false.
                if (current != granted) {
                    try {
                        activity.permissionLauncher.launch(permission)
                    } catch (exception: Exception) {
                        Logger2.reportError(exception)
                    }
                } else {
                    val pending = activity.jobEvent
                    if (pending != null) {
                        pending.callback?.invoke(pending.origin, true, false)
                    }
                }
                Unit
            }
            else -> {
                val action = target as FilterLoadAction
                val error = arg as Throwable
                action.invoke()
                Unit
            }
        }
    }
}
