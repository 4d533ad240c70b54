// Stand-in for the Braze SDK's activity lifecycle listener (not served): h gives a log line of the
// listener's; none in this stand-in.
package com.braze;

public class BrazeActivityLifecycleCallbackListener {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object b() { return null; }
    public static Object e(android.app.Activity p0) { return null; }
    public static Object g() { return null; }
    public static Object i() { return null; }
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
        public Object a() { return null; }
    }

    public static Object h(BrazeActivityLifecycleCallbackListener listener) {
        return null;
    }
}
