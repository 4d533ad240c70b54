// Stand-in for the Braze SDK's geofence manager (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.managers;

public class BrazeGeofenceManager {
    public static Object b(com.braze.managers.BrazeGeofenceManager p0) { return null; }
    public static Object o() { return null; }
    public static Object q() { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object A() { return null; }
    public static Object a() { return null; }
    public static Object f() { return null; }
    public static Object g() { return null; }
    public static Object h(com.braze.managers.BrazeGeofenceManager p0, com.braze.models.IBrazeLocation p1) { return null; }
    public static Object i() { return null; }
    public static Object j() { return null; }
    public static Object k() { return null; }
    public static Object l() { return null; }
    public static Object m() { return null; }
    public static Object r(com.braze.managers.BrazeGeofenceManager p0) { return null; }
    public static Object s() { return null; }
    public static Object y() { return null; }
    public static Object z() { return null; }
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Object b() { return null; }
        // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
        public Object f() { return null; }
        public Object c() { return null; }
        public Object d(String p0) { return null; }
        public Object e(String p0) { return null; }
        public Object g(String p0) { return null; }
        public Object h() { return null; }
    }

    public static Object C(com.braze.models.IBrazeLocation location) {
        return null;
    }
}
