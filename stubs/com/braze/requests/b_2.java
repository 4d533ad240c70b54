// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.requests;

public class b_2 {
    public static Object h() { return null; }
    public static Object a(String p0) { return null; }
    public static Object d() { return null; }
    public static Object f() { return null; }
    public static Object i() { return null; }
    public static Object j() { return null; }
    public static Object k() { return null; }
}
