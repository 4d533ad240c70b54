// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.managers;

public class a0_2 {
    public static Object a(com.braze.managers.a0_2 p0, com.braze.events.internal.d_2 p1) { return null; }
    public static Object a(com.braze.managers.a0_2 p0, com.braze.events.internal.j_2 p1) { return null; }
    public static Object b(String p0) { return null; }
    public static Object d() { return null; }
    public static Object i() { return null; }
    public static Object j() { return null; }
}
