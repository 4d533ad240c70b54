// Stand-in for the Braze SDK's JsonUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.support;

public class JsonUtils {
    public static Object b() { return null; }
    public static Object e() { return null; }
    public static Object f() { return null; }
}
