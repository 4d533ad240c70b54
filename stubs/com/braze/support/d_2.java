// Stand-in for an internal of the Braze SDK (not served) under its short name: c gives a log line of
// the SDK's (also for a date) that a merged lambda of the app asks for; none in this stand-in.
package com.braze.support;

public final class d_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a() { return null; }
    public static Object b() { return null; }
    public static Object b(java.lang.Object p0) { return null; }
    private d_2() {
    }

    public static Object c() {
        return null;
    }

    public static Object c(java.util.Date date) {
        return null;
    }
}
