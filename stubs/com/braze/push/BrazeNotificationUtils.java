// Stand-in for the Braze SDK's notification helpers (not served): a default value of the SDK's that
// a merged lambda of the app asks for; none in this stand-in.
package com.braze.push;

public final class BrazeNotificationUtils {
    public static Object B(java.lang.String p0) { return null; }
    public static Object G(java.lang.Integer p0) { return null; }
    public static Object X() { return null; }
    public static Object e0() { return null; }
    public static Object i0(java.lang.Integer p0) { return null; }
    public static Object j0() { return null; }
    public static Object k() { return null; }
    public static Object t(java.lang.String p0) { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object A() { return null; }
    public static Object D() { return null; }
    public static Object E(int p0) { return null; }
    public static Object H(android.content.Intent p0) { return null; }
    public static Object I() { return null; }
    public static Object J() { return null; }
    public static Object L() { return null; }
    public static Object N() { return null; }
    public static Object O(android.content.Intent p0) { return null; }
    public static Object P() { return null; }
    public static Object Q() { return null; }
    public static Object R() { return null; }
    public static Object S() { return null; }
    public static Object T(String p0) { return null; }
    public static Object U() { return null; }
    public static Object W() { return null; }
    public static Object Z() { return null; }
    public static Object c() { return null; }
    public static Object c0() { return null; }
    public static Object d(String p0) { return null; }
    public static Object d0() { return null; }
    public static Object f() { return null; }
    public static Object h() { return null; }
    public static Object h0() { return null; }
    public static Object i() { return null; }
    public static Object j() { return null; }
    public static Object l() { return null; }
    public static Object l0() { return null; }
    public static Object o(String p0, String p1) { return null; }
    public static Object q(String p0) { return null; }
    public static Object r() { return null; }
    public static Object s(String p0) { return null; }
    public static Object u() { return null; }
    public static Object v() { return null; }
    public static Object w(android.app.NotificationChannel p0) { return null; }
    public static Object z() { return null; }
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
