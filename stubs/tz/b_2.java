// Stand-in for the Flutter engine's BasicMessageChannel under its short name (not served): keeps its
// handler on the messenger and delivers messages sent on the same messenger to it in-process.
package tz;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

public class b_2<T> extends BasicMessageChannel<T> {
    public interface c_2<T> { void b(T message, tz.Reply<T> reply); }

    public b_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    // The codec and task queue are taken and not used: messages stay in-process.
    public b_2(BinaryMessenger messenger, String name, io.flutter.plugin.common.MessageCodec<T> codec, Object taskQueue) {
        this(messenger, name);
    }

    public void b(c_2<T> handler) {
        setMessageHandler(handler == null ? null : (message, reply) -> handler.b(message, reply::reply));
    }

    public void a(T message, tz.Reply<T> callback) {
        send(message, callback == null ? null : callback::c);
    }
}
