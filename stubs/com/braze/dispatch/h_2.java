// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.dispatch;

public class h_2 {
    public static Object c() { return null; }
    public static Object a() { return null; }
    public static Object b() { return null; }
}
