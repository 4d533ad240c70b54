// Stand-in for the Braze SDK's UriAction (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.actions;

public class UriAction {
    public static Object c(com.braze.ui.actions.UriAction p0) { return null; }
    public static Object e(com.braze.ui.actions.UriAction p0) { return null; }
    public static Object a(String p0) { return null; }
    public static Object b() { return null; }
    public static Object h() { return null; }
    public static Object j(String p0) { return null; }
    public static Object l() { return null; }
    public static Object m() { return null; }
}
