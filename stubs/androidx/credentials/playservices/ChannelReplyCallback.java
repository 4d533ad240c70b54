// Stand-in for the Flutter webview plugin's channel reply (the plugin is not
// served): a reply that is a list of more than one element is an error (code, message, details),
// anything else is success; the outcome goes to the callback.
package androidx.credentials.playservices;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChannelReplyCallback implements tz.Reply<Object> {
    private final Function1<Object, Unit> callback;

    public ChannelReplyCallback(Function1<Object, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void c(Object reply) {
        // A reply that is not a list succeeds here, while the plugin's Pigeon-generated code
        // reports it as a connection error.
        if (reply instanceof List && ((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            callback.invoke(new IllegalStateException(error.get(0) + ": " + error.get(1)));
        } else {
            callback.invoke(Unit.INSTANCE);
        }
    }
}
