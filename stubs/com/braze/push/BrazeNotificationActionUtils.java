// Stand-in for the Braze SDK's notification action helpers (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.push;

public final class BrazeNotificationActionUtils {
    public static Object h(android.os.Bundle extras) {
        return null;
    }
    public static Object a(com.braze.models.push.BrazeNotificationPayload.ActionButton button) {
        return null;
    }
}
