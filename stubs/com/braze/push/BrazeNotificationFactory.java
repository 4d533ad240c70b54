// Stand-in for com.braze.push.BrazeNotificationFactory of the Braze SDK (not served): a gives a log
// line of the SDK's about a notification payload that a merged lambda of the app
// (SplashActionHandler kind 2) asks for; none in this stand-in.
package com.braze.push;

import com.braze.models.push.BrazeNotificationPayload;

public final class BrazeNotificationFactory {
    private BrazeNotificationFactory() {
    }

    public static Object a(BrazeNotificationPayload payload) {
        return null;
    }
}
