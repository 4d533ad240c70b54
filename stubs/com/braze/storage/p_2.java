// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.storage;

public class p_2 {
    public static Object l(java.lang.String p0) { return null; }
    public static Object b(String p0) { return null; }
    public static Object a(java.lang.Boolean p0, com.braze.enums.CardKey p1) { return null; }
    public static Object a(String p0, String p1) { return null; }
    public static Object d() { return null; }
    public static Object d(org.json.JSONObject p0) { return null; }
    public static Object e(String p0) { return null; }
    public static Object f(String p0) { return null; }
    public static Object h(String p0) { return null; }
}
