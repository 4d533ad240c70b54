package connection;

/** Stand-in for what stomp.StompConnection's library tells about a connection (see there); carries none. */
public class ConnectionInfo {
}
