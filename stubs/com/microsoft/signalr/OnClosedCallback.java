// Stand-in for the SignalR Java client (not served here): told when a connection closes.
package com.microsoft.signalr;

public interface OnClosedCallback {
    void invoke(Exception exception);
}
