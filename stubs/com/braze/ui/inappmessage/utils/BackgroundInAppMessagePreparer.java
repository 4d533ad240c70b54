// Stand-in for the Braze SDK's BackgroundInAppMessagePreparer (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.inappmessage.utils;

public class BackgroundInAppMessagePreparer {
    public static Object b() { return null; }
    public static Object c() { return null; }
    public static Object d(String p0) { return null; }
    public static Object e() { return null; }
    public static Object f() { return null; }
    public static Object h() { return null; }
    public static Object j() { return null; }
    public static Object k() { return null; }
    public static Object l(String p0) { return null; }
    public static Object m() { return null; }
    public static Object n() { return null; }
    public static Object o() { return null; }
    public static Object p(String p0) { return null; }
    public static Object q() { return null; }
    public static Object r(String p0) { return null; }
    public static Object s() { return null; }
}
