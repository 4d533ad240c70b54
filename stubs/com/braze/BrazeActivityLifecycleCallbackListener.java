// Stand-in for the Braze SDK's activity lifecycle listener (not served): h gives a log line of the
// listener's; none in this stand-in.
package com.braze;

public class BrazeActivityLifecycleCallbackListener {
    public static Object h(BrazeActivityLifecycleCallbackListener listener) {
        return null;
    }
}
