// Stand-in for the Braze SDK's BrazeFirebaseMessagingService (not served): a data message marked
// "_ab" is a Braze push and goes to BrazePushReceiver as its extras; log lines of the SDK's that
// merged lambdas of the app ask for are none in this stand-in.
package com.braze.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * A plain class with static helpers here, unlike the SDK's, which extends FirebaseMessagingService
 * and handles messages in onMessageReceived.
 */
public class BrazeFirebaseMessagingService {
    public static boolean isBrazePushNotification(RemoteMessage message) {
        return "true".equals(message.getData().get("_ab"));
    }

    /** hands a Braze push on to BrazePushReceiver; false for any other message */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage message) {
        if (!isBrazePushNotification(message)) return false;
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> e : message.getData().entrySet()) extras.putString(e.getKey(), e.getValue());
        Intent intent = new Intent(BrazePushReceiver.ACTION_RECEIVED).putExtras(extras);
        BrazePushReceiver.handleReceivedIntent(context, intent);
        return true;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
    public Object e(java.lang.String p0) { return null; }
    public Object k() { return null; }
        public Object g(com.google.firebase.messaging.RemoteMessage p0) { return null; }
        public Object b(String p0) { return null; }
        public Object d() { return null; }
        public Object f(String p0) { return null; }
        public Object h(String p0, String p1) { return null; }
        public Object l(String p0) { return null; }
    }

}
