/*
 * Holds one notification request's receiver, context, id, tag, extras and message so that a later
 * error needs nothing but the Throwable to redraw that notification.
 */
package app.calvabex.messaging;

import android.content.Context;

import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback with the same effect as CalvabexFailureHandler: shows the reply notification with
 * false as the last argument.
 */
public final class CalvabexDismissHandler implements Function1 {
    /**
     * The receiver is kept because showReplyNotification is an instance call, while the cancel
     * handlers reach cancelNotification statically.
     */
    public final CalvabexFcmBroadcastReceiver receiver;
    public final Context context;
    public final int requestId;
    public final String tag;
    public final HashMap extras;
    public final String message;

    /**
     * The six values are set once at construction, so the same receiver, id, tag and text are used
     * however late the error arrives.
     */
    public CalvabexDismissHandler(CalvabexFcmBroadcastReceiver receiver, Context context, int requestId, String tag, HashMap extras, String message) {
        this.receiver = receiver;
        this.context = context;
        this.requestId = requestId;
        this.tag = tag;
        this.extras = extras;
        this.message = message;
    }

    @Override
    public final Object invoke(Object arg) {
        Throwable ex = (Throwable) arg;
        int i = CalvabexFcmBroadcastReceiver.DEFAULT_FLAGS;
        receiver.showReplyNotification(context, requestId, tag, extras, message, false);
        return Unit.INSTANCE;
    }
}
