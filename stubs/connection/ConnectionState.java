// Stand-in for a connection library's state under this name (app.ui.ConnectionStateHolder keeps one,
// starting UNKNOWN; nothing of the app reads it): only the value named.
package connection;

public enum ConnectionState {
    UNKNOWN
}
