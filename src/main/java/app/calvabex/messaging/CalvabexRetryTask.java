/*
 * Runnable that cancels the notification for requestId when run, giving the same cancellation as
 * CalvabexErrorHandler where a Runnable is expected instead of a Function1.
 */
package app.calvabex.messaging;

import android.content.Context;

import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;

public final class CalvabexRetryTask implements Runnable {
    public final Context context;
    public final int requestId;

    public CalvabexRetryTask(CalvabexFcmBroadcastReceiver receiver, Context context, int requestId) {
        this.context = context;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        CalvabexFcmBroadcastReceiver.cancelNotification(context, requestId);
    }
}
