// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.managers;

public class y_2 {
    public static Object a(boolean p0, String p1, String p2) { return null; }
    public static Object a(com.braze.managers.y_2 p0, com.braze.events.internal.b0_2 p1) { return null; }
    public static Object a(com.braze.managers.y_2 p0, com.braze.events.internal.o_2 p1) { return null; }
    public static Object b() { return null; }
    public static Object b(com.braze.models.dust.e_2 p0) { return null; }
    public static Object c() { return null; }
    public static Object d() { return null; }
    public static Object e() { return null; }
}
