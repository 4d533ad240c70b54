// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.requests;

public class v_2 {
    public static Object a(com.braze.models.response.ServerResponse p0) { return null; }
    public static Object l() { return null; }
}
