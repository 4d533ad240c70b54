// Stand-in for an internal of the Braze SDK (not served) under its short name: l, n and b give log lines of
// the SDK's that a merged lambda of the app (SplashActionHandler kind 1, ModelValueSupplier kind 1, SlotSearchFunction kind 0) asks for; none in this
// stand-in.
package com.braze.models.outgoing.event;

public final class a_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object b(String p0, com.braze.enums.h_2 p1) { return null; }
    public static Object b(String p0, String[] p1) { return null; }
    public static Object b(String p0, String p1) { return null; }
    public static Object b(Throwable p0, com.braze.models.o_2 p1, boolean p2) { return null; }
    public static Object b() { return null; }
    public static Object b(com.braze.models.IBrazeLocation p0) { return null; }
    public static Object b(String p0) { return null; }
    public static Object c() { return null; }
    public static Object d(String p0) { return null; }
    public static Object f(String p0) { return null; }
    public static Object h(String p0) { return null; }
    public static Object j(String p0) { return null; }
    public static Object l(String p0, String p1) { return null; }
    public static Object n(String p0, String p1) { return null; }
    public static Object p(String p0) { return null; }
    public static Object q(String p0) { return null; }
    public static Object r(String p0, String p1) { return null; }
    public static Object t(String p0, String p1) { return null; }
    private a_2() {
    }

    public static Object n(String appId) {
        return null;
    }

    public static Object l(String value) {
        return null;
    }

    public static Object b(String eventName, com.braze.models.outgoing.BrazeProperties properties) {
        return null;
    }
}
