// Stand-in for the Braze SDK's PermissionUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.support;

public class PermissionUtils {
    public static Object a() { return null; }
    public static Object c() { return null; }
    public static Object e() { return null; }
    public static Object g() { return null; }
    public static Object h(String p0) { return null; }
    public static Object i() { return null; }
    public static Object j() { return null; }
    public static Object l() { return null; }
}
