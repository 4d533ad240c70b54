package stomp;

import clustering.ConnectionOptions;

/**
 * Stand-in for the outside library's connection type that the app's merged callbacks
 * (DispatchHandler, UnsubscribeTask) hand options and listeners to (the library is not served
 * here): it keeps the options last applied and the listener it was connected with.
 */
public class StompConnection {
    public ConnectionOptions options;
    public Listener listener;

    public void applyOptions(ConnectionOptions options) {
        this.options = options;
    }

    public void connect(Listener listener, ConnectionOptions options) {
        this.listener = listener;
        this.options = options;
    }

    /** Told about the connection. */
    public interface Listener {
    }

    /** Runs the connection's calls. */
    public interface Dispatcher {
    }
}
