// Stand-in for com.braze.push.BrazeNotificationFactory of the Braze SDK (not served): a gives a log
// line of the SDK's about a notification payload that a merged lambda of the app
// (SplashActionHandler kind 2) asks for; none in this stand-in.
package com.braze.push;

import com.braze.models.push.BrazeNotificationPayload;

public final class BrazeNotificationFactory {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a() { return null; }
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
        public Object b() { return null; }
        public Object c() { return null; }
    }

    /**
     * No instances and no notification building here, unlike the SDK's factory, which implements
     * IBrazeNotificationFactory.
     */
    private BrazeNotificationFactory() {
    }

    public static Object a(BrazeNotificationPayload payload) {
        return null;
    }
}
