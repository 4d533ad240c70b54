// Stand-in for the Flutter webview plugin's dispatch callback type under its short name (the plugin
// is not served): a one-argument callback.
package dispatch;

public final class Dispatch {
    private Dispatch() {
    }

    public interface Handler2 {
        void invoke(Object value);
    }
}
