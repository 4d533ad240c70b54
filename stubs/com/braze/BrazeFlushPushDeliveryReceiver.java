// Stand-in for the Braze SDK's BrazeFlushPushDeliveryReceiver (not served): log lines of the SDK's that merged lambdas of
// the app ask for; none in this stand-in.
package com.braze;

public class BrazeFlushPushDeliveryReceiver {
    public static Object a(android.content.Intent p0) { return null; }
}
