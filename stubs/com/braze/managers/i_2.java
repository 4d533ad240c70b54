// Stand-in for an internal of the Braze SDK (not served) under its short name: b gives a log line of
// the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.managers;

public final class i_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object c(String p0) { return null; }
    public static Object d(String p0) { return null; }
    private i_2() {
    }

    public static Object b() {
        return null;
    }
}
