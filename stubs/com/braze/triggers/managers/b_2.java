// Stand-in for an internal of the Braze SDK under its short name (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.triggers.managers;

public final class b_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object c(String p0) { return null; }
    public static Object a(String p0, String p1) { return null; }
    public static Object b(String p0) { return null; }
    public static Object b(String p0, String p1) { return null; }
    public static Object e(String p0) { return null; }
    public static Object c(com.braze.triggers.actions.TriggerAction action) {
        return null;
    }
}
