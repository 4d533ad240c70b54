// Stand-in for the Flutter engine's BasicMessageChannel (not served): keeps its handler on the messenger
// and delivers messages sent on the same messenger to it in-process (no engine, no Dart side).
package io.flutter.plugin.common;

public class BasicMessageChannel<T> {
    public interface Reply<T> { void reply(T reply); }
    public interface MessageHandler<T> { void onMessage(T message, Reply<T> reply); }

    private final BinaryMessenger messenger;
    private final String name;

    public BasicMessageChannel(BinaryMessenger messenger, String name) {
        // No codec: messages pass as plain objects, where the real channel encodes them with one.
        this.messenger = messenger;
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null
            : (message, reply) -> handler.onMessage((T) message, r -> reply.reply(r)));
    }

    @SuppressWarnings("unchecked")
    public void send(T message, Reply<T> callback) {
        messenger.send(name, message, callback == null ? null : r -> callback.reply((T) r));
    }
}
