// Stand-in for the SignalR Java client (not served here): a hub handler without arguments.
package com.microsoft.signalr;

public interface Action {
    void invoke();
}
