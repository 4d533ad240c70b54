// Stand-in for the Braze SDK's in-app message manager (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.ui.inappmessage;

public class BrazeInAppMessageManager {
    public static Object O(android.app.Activity activity) {
        return null;
    }
}
