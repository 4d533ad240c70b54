// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.support;

public class n_2 {
    public static Object a() { return null; }
    public static Object a(org.json.JSONObject p0) { return null; }
    public static Object b(org.json.JSONObject p0) { return null; }
    public static Object c(org.json.JSONObject p0) { return null; }
}
