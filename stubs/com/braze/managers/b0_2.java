// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.managers;

public class b0_2 {
    public static Object a(com.google.android.gms.tasks.Task p0) { return null; }
    public static Object b() { return null; }
    public static Object c() { return null; }
    public static Object d() { return null; }
    public static Object d(String p0) { return null; }
    public static Object e() { return null; }
    public static Object f() { return null; }
    public static Object g() { return null; }
    public static Object h() { return null; }
    public static Object i() { return null; }
    public static Object j() { return null; }
    public static Object k() { return null; }
}
