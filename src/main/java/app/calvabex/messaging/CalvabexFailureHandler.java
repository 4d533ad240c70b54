/*
 * Error callback that, for any Throwable, redraws the reply notification for requestId with the
 * captured tag, extras and message and a final argument of false.
 */
package app.calvabex.messaging;

import android.content.Context;

import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalvabexFailureHandler implements Function1 {
    public final CalvabexFcmBroadcastReceiver receiver;
    public final Context context;
    public final int requestId;
    public final String tag;
    public final HashMap extras;
    public final String message;

    /**
     * Captures everything showReplyNotification needs, so invoke can run later with only the error
     * as input.
     */
    public CalvabexFailureHandler(CalvabexFcmBroadcastReceiver receiver, Context context, int requestId, String tag, HashMap extras, String message) {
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
        // The final false is the only argument that differs from the matching call in
        // CalvabexSuccessHandler, which passes true.
        receiver.showReplyNotification(context, requestId, tag, extras, message, false);
        return Unit.INSTANCE;
    }
}
