package clustering;

/** Stand-in for the options of stomp.StompConnection (see there); carries none. */
public class ConnectionOptions {
}
