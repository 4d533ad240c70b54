// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.storage;

public class h0_2 {
    public static Object e() { return null; }
    public static Object f() { return null; }
    public static Object a(h0_2 p0, String p1) { return null; }
}
