// Stand-in for the Flutter engine's BinaryMessenger (not served): keeps one handler a channel name and
// delivers messages sent on this messenger to it in-process (no engine, no Dart side).
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    public interface BinaryReply { void reply(Object reply); }
    public interface BinaryMessageHandler { void onMessage(Object message, BinaryReply reply); }

    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel); else handlers.put(channel, handler);
    }

    public void send(String channel, Object message, BinaryReply callback) {
        // Delivers to this messenger's own handler; the real one sends to Dart, not local
        // handlers.
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMessage(message, callback != null ? callback : r -> { });
        } else if (callback != null) {
            callback.reply(null);
        }
    }
}
