// Stand-in for the Braze SDK's in-app message manager (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.ui.inappmessage;

public class BrazeInAppMessageManager {
    public static Object B() { return null; }
    public static Object N() { return null; }
    public static Object f() { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object D(com.braze.models.inappmessage.IInAppMessage p0) { return null; }
    public static Object l(com.braze.models.inappmessage.IInAppMessage p0) { return null; }
    public static Object p(com.braze.ui.inappmessage.IInAppMessageViewWrapper p0, com.braze.ui.inappmessage.BrazeInAppMessageManager p1, android.app.Activity p2) { return null; }
    public static Object A() { return null; }
    public static Object C() { return null; }
    public static Object E() { return null; }
    public static Object G() { return null; }
    public static Object I() { return null; }
    public static Object J() { return null; }
    public static Object K() { return null; }
    public static Object L() { return null; }
    public static Object P() { return null; }
    public static Object Q() { return null; }
    public static Object X(String p0) { return null; }
    public static Object Y() { return null; }
    public static Object Z(java.lang.Integer p0) { return null; }
    public static Object a0() { return null; }
    public static Object c() { return null; }
    public static Object d() { return null; }
    public static Object d0() { return null; }
    public static Object e() { return null; }
    public static Object e0() { return null; }
    public static Object f0() { return null; }
    public static Object g0() { return null; }
    public static Object h() { return null; }
    public static Object i() { return null; }
    public static Object m() { return null; }
    public static Object o() { return null; }
    public static Object q() { return null; }
    public static Object s() { return null; }
    public static Object t() { return null; }
    public static Object u() { return null; }
    public static Object x() { return null; }
    public static Object O(android.app.Activity activity) {
        return null;
    }
    public static Object R() { return null; }
}
