// Stand-in for the Braze SDK's NotificationTrampolineActivity (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.push;

public class NotificationTrampolineActivity {
    public static Object d(android.content.Intent p0) { return null; }
    public static Object a() { return null; }
    public static Object c() { return null; }
    public static Object e() { return null; }
    public static Object f() { return null; }
    public static Object g() { return null; }
}
