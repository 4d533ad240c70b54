// Stand-in for the Braze SDK's DefaultInAppMessageViewWrapper (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.inappmessage;

public class DefaultInAppMessageViewWrapper {
    public static Object c() { return null; }
    public static Object a() { return null; }
    public static Object d() { return null; }
    public static Object f() { return null; }
    public static Object g() { return null; }
    public static Object i() { return null; }
    public static Object j() { return null; }
    public static Object l(android.view.View p0) { return null; }
    public static Object o() { return null; }
    public static Object p() { return null; }
    public static Object q() { return null; }
    public static Object t() { return null; }
    public static Object u() { return null; }
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Object b() { return null; }
    }

}
