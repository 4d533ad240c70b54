// Stand-in for the Braze SDK's g_2 (not served): log lines of the SDK's that merged lambdas of
// the app ask for; none in this stand-in.
package com.braze.models.response;

public class g_2 {
    public static Object b(com.braze.models.response.g_2 p0) { return null; }
    public static Object b(org.json.JSONObject p0) { return null; }
}
