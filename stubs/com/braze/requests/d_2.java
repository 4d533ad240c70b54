// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.requests;

public class d_2 {
    public static Object a(com.braze.requests.d_2 p0, com.braze.models.inappmessage.IInAppMessage p1, String p2) { return null; }
    public static Object a(com.braze.requests.d_2 p0, com.braze.models.response.m_2 p1) { return null; }
    public static Object a(com.braze.requests.d_2 p0, java.util.List p1) { return null; }
    public static Object a(com.braze.requests.d_2 p0, org.json.JSONArray p1) { return null; }
    public static Object a(com.braze.requests.d_2 p0, org.json.JSONObject p1) { return null; }
    public static Object a(String p0) { return null; }
    public static Object b() { return null; }
    public static Object b(com.braze.models.response.ServerResponse p0) { return null; }
    public static Object b(com.braze.requests.d_2 p0, java.util.List p1) { return null; }
    public static Object d() { return null; }
}
