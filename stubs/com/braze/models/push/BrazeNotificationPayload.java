// Stand-in for the Braze SDK's BrazeNotificationPayload (not served): reads a push's fields from
// its extras bundle (the keys Braze pushes carry: "t" title, "a" text, "uri" deep link, "extra" the
// key-value pairs).
package com.braze.models.push;

import android.os.Bundle;

public class BrazeNotificationPayload {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
        public Object a(android.os.Bundle p0, String p1) { return null; }
        public Object b(android.os.Bundle p0, String p1) { return null; }
        public Object c(android.os.Bundle p0, String p1) { return null; }
        public Object e() { return null; }
        public Object f(android.os.Bundle p0, String p1) { return null; }
        public Object g(android.os.Bundle p0, String p1) { return null; }
        public Object i(android.os.Bundle p0, String p1) { return null; }
        public Object j(android.os.Bundle p0, String p1) { return null; }
        public Object d(android.os.Bundle p0, String p1) { return null; }
    }

    private final Bundle notificationExtras;
    private final long notificationReceivedTimestampMillis;

    public BrazeNotificationPayload(Bundle notificationExtras) {
        this.notificationExtras = notificationExtras != null ? notificationExtras : new Bundle();
        this.notificationReceivedTimestampMillis = System.currentTimeMillis();
    }

    public Bundle getNotificationExtras() { return notificationExtras; }

    public String getTitleText() { return notificationExtras.getString("t"); }

    public String getContentText() { return notificationExtras.getString("a"); }

    public String getDeeplink() { return notificationExtras.getString("uri"); }

    public Bundle getBrazeExtras() {
        // Only a nested Bundle is read here, but BrazeFirebaseMessagingService puts "extra" in as
        // a string, so this returns an empty Bundle, whereas the SDK parses that JSON text into
        // the extras.
        Bundle extras = notificationExtras.getBundle("extra");
        return extras != null ? extras : new Bundle();
    }

    public long getNotificationReceivedTimestampMillis() { return notificationReceivedTimestampMillis; }

    /** an action button of a push notification; it carries nothing in this stand-in */
    public static final class ActionButton {
    }
}
