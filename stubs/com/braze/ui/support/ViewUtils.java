// Stand-in for the Braze SDK's ViewUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.support;

public class ViewUtils {
    public static Object c() { return null; }
    public static Object d() { return null; }
    public static Object e() { return null; }
    public static Object f(android.view.View p0, android.view.ViewGroup p1) { return null; }
    public static Object g() { return null; }
    public static Object h() { return null; }
}
