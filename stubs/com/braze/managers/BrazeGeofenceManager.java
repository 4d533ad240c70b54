// Stand-in for the Braze SDK's geofence manager (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.managers;

public class BrazeGeofenceManager {
    public static Object C(com.braze.models.IBrazeLocation location) {
        return null;
    }
}
