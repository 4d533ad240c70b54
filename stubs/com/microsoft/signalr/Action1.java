// Stand-in for SignalR's Action1 callback (the SignalR Java client is not served here): a handler of
// one hub-message argument.
package com.microsoft.signalr;

public interface Action1<T1> {
    void invoke(T1 param1);
}
