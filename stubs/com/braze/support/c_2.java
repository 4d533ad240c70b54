// Stand-in for an internal of the Braze SDK's support package under its short name (not served): a
// log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.support;

public final class c_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a(String p0) { return null; }
    private c_2() {
    }

    public static Object a() {
        return null;
    }
}
