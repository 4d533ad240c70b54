// Stand-in for an internal of the Braze SDK under its short name (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.managers;

public final class b_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object b() { return null; }
    public static Object a(b_2 manager) {
        return null;
    }
}
