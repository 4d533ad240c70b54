// Stand-in for the SignalR Java client's HubConnection (the client and its hub transport are not
// served here, and no hub server runs on this machine): keeps the registered handlers and the
// closed callbacks and tracks the connection state. start() asks the token source for a token and
// then fails, as no hub can be reached, so the state stays DISCONNECTED; invoke() fails while not
// connected; stop() disconnects and tells the closed callbacks.
package com.microsoft.signalr;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HubConnection {
    private final String url;
    private final Single<String> accessTokenProvider;
    private final Map<String, Object> handlers = new HashMap<>();
    private final List<OnClosedCallback> closedCallbacks = new ArrayList<>();
    private volatile HubConnectionState connectionState = HubConnectionState.DISCONNECTED;

    HubConnection(String url, Single<String> accessTokenProvider) {
        this.url = url;
        this.accessTokenProvider = accessTokenProvider;
    }

    public HubConnectionState getConnectionState() {
        return connectionState;
    }

    public void onClosed(OnClosedCallback callback) {
        closedCallbacks.add(callback);
    }

    public <T1> void on(String target, Action1<T1> callback, Class<T1> param1) {
        handlers.put(target, callback);
    }

    public void on(String target, Action callback) {
        handlers.put(target, callback);
    }

    public Completable start() {
        return accessTokenProvider.flatMapCompletable(token -> {
            return Completable.error(new IllegalStateException("No SignalR hub can be reached at " + url));
        });
    }

    public Completable stop() {
        return Completable.fromAction(() -> {
            if (connectionState != HubConnectionState.DISCONNECTED) {
                connectionState = HubConnectionState.DISCONNECTED;
                for (OnClosedCallback callback : new ArrayList<>(closedCallbacks)) callback.invoke(null);
            }
        });
    }

    public Completable invoke(String method, Object... args) {
        if (connectionState != HubConnectionState.CONNECTED) {
            return Completable.error(new IllegalStateException("The '" + method + "' method cannot be called if the connection is not active"));
        }
        return Completable.complete();
    }
}
