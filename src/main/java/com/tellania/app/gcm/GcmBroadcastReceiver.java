/*
 * Redirects the received intent, extras intact, to GcmIntentService in this package, starting it
 * under a wake lock, and reports RESULT_OK to the broadcast.
 */
package com.tellania.app.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Receives a GCM message and hands it to GcmIntentService while holding a wake lock, which the
 * service releases with completeWakefulIntent when it is done.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName comp = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
        startWakefulService(context, intent.setComponent(comp));
        // The result code matters only to the sender of an ordered broadcast.
        setResultCode(Activity.RESULT_OK);
    }
}
