/*
 * Error callback that drops the notification for requestId through the receiver's static
 * cancelNotification, whatever Throwable it receives; CalvabexTokenHandler uses it as the error
 * path of the recruit-list request.
 */
package app.calvabex.messaging;

import android.content.Context;

import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalvabexErrorHandler implements Function1 {
    public final Context context;
    public final int requestId;

    /**
     * Only context and requestId are kept, because cancelling needs no receiver instance.
     */
    public CalvabexErrorHandler(CalvabexFcmBroadcastReceiver receiver, Context context, int requestId) {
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
