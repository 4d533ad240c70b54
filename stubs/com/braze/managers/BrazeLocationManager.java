// Stand-in for Braze's location manager (the SDK is not served): a(manager,
// location) is the text the SDK logs for a recorded location; the manager keeps the last one.
package com.braze.managers;

import com.braze.models.IBrazeLocation;

public final class BrazeLocationManager {
    public static Object c() { return null; }
    public static Object e() { return null; }
    public static Object f() { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a() { return null; }
    public static Object b() { return null; }
    public static Object b(com.braze.models.IBrazeLocation p0) { return null; }
    public IBrazeLocation lastLocation;

    public static String a(BrazeLocationManager manager, IBrazeLocation location) {
        manager.lastLocation = location;
        return "Recording location " + (location == null ? "null" : location.getLatitude() + "," + location.getLongitude());
    }
}
