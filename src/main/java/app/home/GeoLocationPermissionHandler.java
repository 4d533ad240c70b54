/*
 * Answers a WebView geolocation request: it stores the request on the activity, asks for
 * fine-location permission when that is not held, and grants the origin at once when it is.
 */
package app.home;

import android.webkit.GeolocationPermissions;

import app.search2.GeoLocationPermissionsData;
import app.util.Logger2;
import com.tellania.app.ui.main.ActMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GeoLocationPermissionHandler implements Function1 {
    public final ActMain activity;

    public GeoLocationPermissionHandler(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        GeoLocationPermissionsData data = (GeoLocationPermissionsData) value;
        ActMain activity = this.activity;
        int defaultIntz = ActMain.DEFAULT_INDEX;
        Logger2.printDebug("GeoLocationPermissionsData :: " + data);
        // The request is stored before the check, so it stays on the activity while a permission
        // prompt is pending.
        activity.pendingLoginEvent = data;
        // A result of 0 is PackageManager.PERMISSION_GRANTED; any other value takes the request
        // branch.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity.getActivityContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            try {
                activity.activityResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            } catch (Exception e) {
                // If the launch throws, the error is reported and the web callback is left
                // unanswered.
                Logger2.reportError(e);
            }
        } else {
            GeoLocationPermissionsData pending = activity.pendingLoginEvent;
            if (pending != null) {
                GeolocationPermissions.Callback callback = pending.getCallback();
                if (callback != null) {
                    // Allows the origin without retaining the choice, because the third argument
                    // is false.
                    callback.invoke(pending.getOrigin(), true, false);
                }
            }
        }

        return Unit.INSTANCE;
    }

}
