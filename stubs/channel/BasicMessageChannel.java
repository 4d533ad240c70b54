// Stand-in for the Flutter webview plugin's BasicMessageChannel under its short name (the Flutter
// engine and plugin are not served): only the handler type that the plugin's Pigeon APIs implement.
package channel;

public final class BasicMessageChannel {
    private BasicMessageChannel() {
    }

    public interface MessageHandler {
        void onMessage(Object message, ErrorReporter reply);
    }
}
