// Stand-in for the Braze SDK's notification action helpers (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.push;

public final class BrazeNotificationActionUtils {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object b() { return null; }
    public static Object d() { return null; }
    public static Object e() { return null; }
    public static Object i() { return null; }
    public static Object j(String p0) { return null; }
    public static Object h(android.os.Bundle extras) {
        return null;
    }
    public static Object a(com.braze.models.push.BrazeNotificationPayload.ActionButton button) {
        return null;
    }
}
