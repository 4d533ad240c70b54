// Stand-in for the Braze SDK's notification helpers (not served): a default value of the SDK's that
// a merged lambda of the app asks for; none in this stand-in.
package com.braze.push;

public final class BrazeNotificationUtils {
    public static Object a0() {
        return null;
    }

    public static Object b() {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object V(Integer value) {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object f0() {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object m() {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object C() {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object g0() {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object b0() {
        return null;
    }
}
