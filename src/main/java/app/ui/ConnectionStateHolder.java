/*
 * Global mutable connection state that stays UNKNOWN until something assigns it.
 */
package app.ui;

import connection.ConnectionState;

public final class ConnectionStateHolder {

    public static ConnectionState connectionState = ConnectionState.UNKNOWN;

}
