// Stand-in for an internal of the Braze SDK (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.events;

public class EventMessenger {
    public static Object a(java.lang.Class p0, Object p1) { return null; }
}
