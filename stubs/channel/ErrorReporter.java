// Stand-in for the Flutter webview plugin's message reply under its short name (the Flutter
// engine and plugin are not served): a message handler answers its caller through reply().
package channel;

public interface ErrorReporter {
    void reply(Object reply);
}
