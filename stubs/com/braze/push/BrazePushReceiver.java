// Stand-in for the Braze SDK's BrazePushReceiver (not served): a received push is published to
// Braze's push subscribers and shown with its title ("t") and text ("a"); tapping it publishes the
// open and starts the push's deep link ("uri") as a VIEW intent. Log lines of the SDK's that merged
// lambdas of the app ask for are none in this stand-in.
package com.braze.push;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.braze.Braze;
import com.braze.enums.BrazePushEventType;
import com.braze.events.BrazePushEvent;
import com.braze.models.push.BrazeNotificationPayload;
import com.tellania.app.R;

public class BrazePushReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVED = "com.braze.push.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_OPENED = "com.braze.push.intent.NOTIFICATION_OPENED";
    public static final String CHANNEL_ID = "com_braze_default_notification_channel";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_OPENED.equals(intent.getAction())) handleOpenedIntent(context, intent);
        else handleReceivedIntent(context, intent);
    }

    public static void handleReceivedIntent(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        BrazeNotificationPayload payload = new BrazeNotificationPayload(extras);
        Braze.getInstance(context).publishPushEvent(new BrazePushEvent(BrazePushEventType.NOTIFICATION_RECEIVED, payload));
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(context.getString(R.string.app_name)).build());
        int id = (int) (payload.getNotificationReceivedTimestampMillis() % Integer.MAX_VALUE);
        Intent open = new Intent(ACTION_OPENED).setClass(context, BrazePushReceiver.class).putExtras(extras);
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The small icon here is always R.drawable.ic_push_small, unlike the Braze SDK, which uses
        // the icon set in the app's Braze configuration and falls back to the app's own icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_small)
                .setContentTitle(payload.getTitleText())
                .setContentText(payload.getContentText())
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        try {
            manager.notify(id, builder.build());
        } catch (SecurityException e) {
            // Without the notification permission nothing is shown.
        }
    }

    static void handleOpenedIntent(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        BrazeNotificationPayload payload = new BrazeNotificationPayload(extras);
        Braze.getInstance(context).publishPushEvent(new BrazePushEvent(BrazePushEventType.NOTIFICATION_OPENED, payload));
        String deeplink = payload.getDeeplink();
        Intent view = deeplink != null && !deeplink.isEmpty()
                ? new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (view == null) return;
        view.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(view);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
    public Object y(java.lang.String p0, android.content.Intent p1) { return null; }
    public Object a() { return null; }
    public Object c() { return null; }
    public Object u(android.content.Intent p0) { return null; }
        public Object b() { return null; }
        public Object f() { return null; }
        public Object g(String p0) { return null; }
        public Object i() { return null; }
        public Object j() { return null; }
        public Object k() { return null; }
        public Object l(String p0) { return null; }
        public Object m() { return null; }
        public Object n(android.content.Intent p0) { return null; }
        public Object o() { return null; }
        public Object p(String p0) { return null; }
        public Object q() { return null; }
        public Object r(android.os.Bundle p0) { return null; }
        public Object s(android.content.Intent p0) { return null; }
        public Object t() { return null; }
        public Object v() { return null; }
        public Object x() { return null; }
        public Object d(androidx.core.app.NotificationManagerCompat p0) { return null; }
    }

}
