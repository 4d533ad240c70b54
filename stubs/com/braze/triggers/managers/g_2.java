// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.triggers.managers;

public class g_2 {
    public static Object a(com.braze.triggers.actions.TriggerAction p0, long p1) { return null; }
    public static Object b() { return null; }
    public static Object b(String p0) { return null; }
}
