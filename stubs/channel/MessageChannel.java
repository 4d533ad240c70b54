// Stand-in for the Flutter plugin's message channel under its short name (the Flutter engine and
// plugin are not served): only the handler type that the plugin's callbacks implement.
package channel;

public final class MessageChannel {
    private MessageChannel() {
    }

    public interface MessageHandler {
        void handleMessage(Object message, ErrorReporter reply);
    }
}
