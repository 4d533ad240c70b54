// Stand-in for the SignalR Java client (not served here): collects the hub URL and the access-token
// source and the handshake timeout, and builds a HubConnection from them.
package com.microsoft.signalr;

import io.reactivex.rxjava3.core.Single;

public class HubConnectionBuilder {
    private final String url;
    private Single<String> accessTokenProvider = Single.just("");
    private long handshakeResponseTimeout = 15000;

    private HubConnectionBuilder(String url) {
        this.url = url;
    }

    /**
     * A null or empty url is not rejected here; the SignalR client throws an
     * IllegalArgumentException for it.
     */
    public static HubConnectionBuilder create(String url) {
        return new HubConnectionBuilder(url);
    }

    public HubConnectionBuilder withHandshakeResponseTimeout(long timeoutInMilliseconds) {
        this.handshakeResponseTimeout = timeoutInMilliseconds;
        return this;
    }

    public HubConnectionBuilder withAccessTokenProvider(Single<String> provider) {
        this.accessTokenProvider = provider;
        return this;
    }

    public HubConnection build() {
        return new HubConnection(url, accessTokenProvider, handshakeResponseTimeout);
    }
}
