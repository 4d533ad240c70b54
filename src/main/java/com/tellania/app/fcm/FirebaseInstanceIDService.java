/*
 * Handles Firebase messaging callbacks. A token refresh writes through the preferences handle that
 * TellaniaApp.onCreate fills. Each non-Braze message with a non-empty r_type becomes one
 * notification on the alarm channel, whose id and tap request code are the same time-derived
 * number.
 */
package com.tellania.app.fcm;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tellania.app.R;
import com.tellania.app.helper.DeepLinkHelper;

import java.util.HashMap;

import analytics.BrazeHelper;
import app.util.PrefsUtil;
import notifications.NotificationHelper;

/**
 * Missing from the first commit, written from its callers and the classes beside it: the app's
 * push service. A new token is kept as "registration_id" (the splash sends it with the app-start
 * request) and handed to Braze. A Braze push goes to Braze's receiver; any other data message is
 * shown with its r_title and r_contents, and tapping it hands the whole message as the "hashMap"
 * extra to DeepLinkHelper, whose routing opens what the message names (DeepLinkHandler.handlePush).
 */
public final class FirebaseInstanceIDService extends FirebaseMessagingService {
    public static final int stableFlags = 0;

    @Override
    public void onNewToken(@NonNull String token) {
        PrefsUtil.mPreferences.edit().putString("registration_id", token).apply();
        BrazeHelper.setPushToken(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // When the call reports the message as Braze's, Braze has taken it and nothing more
        // happens here.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
            return;
        }
        // The data is copied into a HashMap, which is Serializable, so the whole map can travel as
        // one intent extra.
        HashMap<String, String> data = new HashMap<>(message.getData());
        String type = data.get("r_type");
        // A message with no r_type, or an empty one, shows nothing.
        if (type == null || type.isEmpty()) {
            return;
        }
        // Posting needs the channel on Android 8 and up, so it is made before each notification.
        NotificationHelper.INSTANCE.createAlarmChannel(this);
        Intent open = new Intent(this, DeepLinkHelper.class);
        open.putExtra("hashMap", data);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The remainder fits in an int; for example, 2,147,483,650 ms gives 3. Distinct ids keep
        // each notification and its PendingIntent separate unless two messages land on the same
        // remainder.
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12; UPDATE_CURRENT refreshes
        // the extras if a request code repeats.
        PendingIntent contentIntent = PendingIntent.getActivity(this, id, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.alarm_channel_01))
                .setSmallIcon(R.drawable.ic_push_small)
                .setContentTitle(data.get("r_title"))
                .setContentText(data.get("r_contents"))
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        try {
            NotificationManagerCompat.from(this).notify(id, builder.build());
        } catch (SecurityException e) {
            // Without the notification permission nothing is shown.
        }
    }
}
