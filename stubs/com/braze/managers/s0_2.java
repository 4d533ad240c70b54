// Stand-in for an internal of the Braze SDK (not served) under its short name: a gives a log line of
// the SDK's about a manager or an event that merged lambdas of the app (SplashActionHandler, ModelValueSupplier) ask for; none in
// this stand-in.
package com.braze.managers;

public final class s0_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object d() { return null; }
    public static Object e() { return null; }
    public static Object f() { return null; }
    public static Object h() { return null; }
    private s0_2() {
    }

    public static Object a(o0_2 manager) {
        return null;
    }

    public static Object a(com.braze.events.internal.t_2 event) {
        return null;
    }
}
