package app.calvabex.messaging;

import android.content.Context;

import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Same effect as CalvabexErrorHandler: any Throwable cancels the notification for requestId without
 * being inspected, and receiver is not stored.
 */
public final class CalvabexCancelHandler implements Function1 {
    public final Context context;
    public final int requestId;

    public CalvabexCancelHandler(CalvabexFcmBroadcastReceiver receiver, Context context, int requestId) {
        this.context = context;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object arg) {
        Throwable ex = (Throwable) arg;
        CalvabexFcmBroadcastReceiver.cancelNotification(context, requestId);
        return Unit.INSTANCE;
    }
}
