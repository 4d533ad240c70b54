// Stand-in for the SignalR Java client (com.microsoft.signalr, not served here): the states of a
// hub connection.
package com.microsoft.signalr;

public enum HubConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
}
