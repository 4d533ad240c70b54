/*
 * Success callback that takes a kotlin Pair and then redraws the reply notification for requestId
 * with the captured tag, extras and message and a final argument of true; the Pair's values never
 * reach the notification.
 */
package app.calvabex.messaging;

import android.content.Context;

import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalvabexSuccessHandler implements Function1 {
    public final CalvabexFcmBroadcastReceiver receiver;
    public final Context context;
    public final int requestId;
    public final String tag;
    public final HashMap extras;
    public final String message;

    public CalvabexSuccessHandler(CalvabexFcmBroadcastReceiver receiver, Context context, int requestId, String tag, HashMap extras, String message) {
        this.receiver = receiver;
        this.context = context;
        this.requestId = requestId;
        this.tag = tag;
        this.extras = extras;
        this.message = message;
    }

    @Override
    public final Object invoke(Object arg) {
        // If the emitted value is not a Pair, this cast throws ClassCastException before any
        // notification is shown.
        Pair result = (Pair) arg;
        int i = CalvabexFcmBroadcastReceiver.DEFAULT_FLAGS;
        receiver.showReplyNotification(context, requestId, tag, extras, message, true);
        return Unit.INSTANCE;
    }
}
