// Stand-in for an internal of the Braze SDK (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.triggers.managers;

public class TriggerManager {
    public static Object a(com.braze.triggers.actions.g_2 p0) { return null; }
    public static Object c(com.braze.triggers.events.TriggerEvent p0) { return null; }
    public static Object d() { return null; }
    public static Object b(java.util.List p0) { return null; }
    public static Object c() { return null; }
    public static Object c(com.braze.triggers.actions.TriggerAction p0) { return null; }
    public static Object d(com.braze.triggers.actions.TriggerAction p0) { return null; }
    public static Object g(com.braze.triggers.actions.TriggerAction p0) { return null; }
    public static Object i() { return null; }
    public static Object l() { return null; }
    public static Object m() { return null; }
}
