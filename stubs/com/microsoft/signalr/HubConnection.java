// Stand-in for the SignalR Java client's HubConnection (the client is not served here): talks to the
// hub over OkHttp's WebSocket in SignalR's JSON protocol. start() asks the token source for a token,
// negotiates (POST {url}/negotiate, following a redirect to another URL), opens the WebSocket with
// the connection token and completes on the hub's handshake answer; invoke() sends an invocation and
// completes on its completion; the hub's invocations go to the handlers registered with on(); stop()
// closes the socket; a connection that ends tells the closed callbacks.
package com.microsoft.signalr;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.CompletableSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class HubConnection {
    private static final char RS = '\u001e';
    /** Idle connections are not kept, so the WebSocket upgrade never rides on the negotiate's connection. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectionPool(new ConnectionPool(0, 1, TimeUnit.SECONDS))
            .build();

    private final String url;
    private final Single<String> accessTokenProvider;
    private final long handshakeResponseTimeout;
    private final Gson gson = new Gson();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final List<OnClosedCallback> closedCallbacks = new ArrayList<>();
    private final Map<String, CompletableSubject> pendingInvocations = new ConcurrentHashMap<>();
    private final AtomicInteger nextInvocationId = new AtomicInteger();
    private volatile HubConnectionState connectionState = HubConnectionState.DISCONNECTED;
    private volatile WebSocket webSocket;
    private volatile CompletableSubject handshake;

    private static final class Handler {
        final Object callback;
        final Class<?> param1;

        Handler(Object callback, Class<?> param1) {
            this.callback = callback;
            this.param1 = param1;
        }
    }

    HubConnection(String url, Single<String> accessTokenProvider, long handshakeResponseTimeout) {
        this.url = url;
        this.accessTokenProvider = accessTokenProvider;
        this.handshakeResponseTimeout = handshakeResponseTimeout;
    }

    public HubConnectionState getConnectionState() {
        return connectionState;
    }

    public void onClosed(OnClosedCallback callback) {
        synchronized (closedCallbacks) {
            closedCallbacks.add(callback);
        }
    }

    /**
     * Both overloads put into one map keyed by target, so a later on() for the same target
     * replaces the earlier handler, even one of the other overload, and nothing is returned. The
     * SignalR client instead keeps every handler for a target, calls them all, and returns a
     * Subscription that removes one.
     */
    public <T1> void on(String target, Action1<T1> callback, Class<T1> param1) {
        handlers.put(target, new Handler(callback, param1));
    }

    public void on(String target, Action callback) {
        handlers.put(target, new Handler(callback, null));
    }

    public Completable start() {
        return accessTokenProvider.flatMapCompletable(token -> Completable.defer(() -> {
            synchronized (this) {
                if (connectionState != HubConnectionState.DISCONNECTED) {
                    return Completable.error(new IllegalStateException("The HubConnection cannot be started if it is not in the Disconnected state."));
                }
                connectionState = HubConnectionState.CONNECTING;
            }
            try {
                String[] target = negotiate(url, token);
                String socketUrl = target[0] + (target[0].contains("?") ? "&" : "?") + "id=" + target[1];
                Request.Builder request = new Request.Builder().url(socketUrl);
                if (!target[2].isEmpty()) request.header("Authorization", "Bearer " + target[2]);
                CompletableSubject answered = CompletableSubject.create();
                handshake = answered;
                webSocket = CLIENT.newWebSocket(request.build(), new Listener());
                return answered.timeout(handshakeResponseTimeout, TimeUnit.MILLISECONDS)
                        .doOnError(e -> closeWith(webSocket, e));
            } catch (Exception e) {
                connectionState = HubConnectionState.DISCONNECTED;
                return Completable.error(e);
            }
        }));
    }

    /** The URL, connection token and access token to connect with, following negotiate's redirects. */
    private String[] negotiate(String hubUrl, String token) throws Exception {
        String current = hubUrl;
        String accessToken = token == null ? "" : token;
        for (int redirects = 0; redirects < 100; redirects++) {
            String negotiateUrl = current.replaceFirst("/?(\\?|$)", "/negotiate$1");
            negotiateUrl += (negotiateUrl.contains("?") ? "&" : "?") + "negotiateVersion=1";
            Request.Builder request = new Request.Builder().url(negotiateUrl)
                    .post(RequestBody.create(new byte[0], MediaType.get("text/plain")));
            if (!accessToken.isEmpty()) request.header("Authorization", "Bearer " + accessToken);
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new RuntimeException("Unexpected status code returned from negotiate: " + response.code() + " " + response.message() + ".");
                }
                JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                if (answer.has("error")) throw new RuntimeException(answer.get("error").getAsString());
                if (answer.has("url")) {
                    current = answer.get("url").getAsString();
                    if (answer.has("accessToken")) accessToken = answer.get("accessToken").getAsString();
                    continue;
                }
                boolean webSockets = false;
                for (JsonElement e : answer.getAsJsonArray("availableTransports")) {
                    if ("WebSockets".equals(e.getAsJsonObject().get("transport").getAsString())) webSockets = true;
                }
                if (!webSockets) throw new RuntimeException("There were no compatible transports on the server.");
                String connectionToken = answer.has("connectionToken") ? answer.get("connectionToken").getAsString() : answer.get("connectionId").getAsString();
                return new String[]{current, connectionToken, accessToken};
            }
        }
        throw new RuntimeException("Negotiate redirection limit exceeded.");
    }

    public Completable stop() {
        return Completable.fromAction(() -> closeWith(webSocket, null));
    }

    public Completable invoke(String method, Object... args) {
        WebSocket socket = webSocket;
        if (connectionState != HubConnectionState.CONNECTED || socket == null) {
            return Completable.error(new IllegalStateException("The '" + method + "' method cannot be called if the connection is not active"));
        }
        String id = String.valueOf(nextInvocationId.incrementAndGet());
        CompletableSubject completion = CompletableSubject.create();
        pendingInvocations.put(id, completion);
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        message.addProperty("invocationId", id);
        message.addProperty("target", method);
        JsonArray arguments = new JsonArray();
        if (args != null) {
            for (Object arg : args) arguments.add(arg == null ? JsonNull.INSTANCE : gson.toJsonTree(arg));
        }
        message.add("arguments", arguments);
        if (!socket.send(message + String.valueOf(RS))) {
            pendingInvocations.remove(id);
            return Completable.error(new IllegalStateException("The '" + method + "' invocation could not be sent"));
        }
        return completion;
    }

    /** Ends the connection of socket (if it is still this connection's) and tells the closed callbacks. */
    private void closeWith(WebSocket socket, Throwable cause) {
        synchronized (this) {
            if (socket == null || socket != webSocket || connectionState == HubConnectionState.DISCONNECTED) return;
            webSocket = null;
            connectionState = HubConnectionState.DISCONNECTED;
        }
        socket.close(1000, "");
        Exception exception = cause == null ? null : cause instanceof Exception ? (Exception) cause : new RuntimeException(cause);
        RuntimeException lost = new RuntimeException("Connection was stopped before invocation result was received.");
        for (String id : new ArrayList<>(pendingInvocations.keySet())) {
            CompletableSubject pending = pendingInvocations.remove(id);
            if (pending != null) pending.onError(lost);
        }
        CompletableSubject answered = handshake;
        if (answered != null && !answered.hasComplete() && !answered.hasThrowable()) answered.onError(cause != null ? cause : lost);
        List<OnClosedCallback> callbacks;
        synchronized (closedCallbacks) {
            callbacks = new ArrayList<>(closedCallbacks);
        }
        for (OnClosedCallback callback : callbacks) callback.invoke(exception);
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            socket.send("{\"protocol\":\"json\",\"version\":1}" + RS);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            if (socket != webSocket) return;
            for (String record : text.split(String.valueOf(RS))) {
                if (record.isEmpty()) continue;
                JsonObject message = JsonParser.parseString(record).getAsJsonObject();
                if (connectionState == HubConnectionState.CONNECTING) {
                    // The hub's handshake answer: {} or an error.
                    if (message.has("error")) {
                        closeWith(socket, new RuntimeException("Error in handshake " + message.get("error").getAsString()));
                        return;
                    }
                    connectionState = HubConnectionState.CONNECTED;
                    handshake.onComplete();
                    continue;
                }
                // Only invocations (1), completions (3) and close messages (7) are acted on;
                // stream items and pings are dropped. No ping is ever sent and a silent hub never
                // times out, unlike the SignalR client, which pings on its keep-alive interval and
                // closes the connection once its server timeout passes with nothing received.
                int type = message.get("type").getAsInt();
                if (type == 1) {
                    dispatch(message);
                } else if (type == 3) {
                    CompletableSubject completion = pendingInvocations.remove(message.get("invocationId").getAsString());
                    if (completion == null) continue;
                    if (message.has("error")) completion.onError(new RuntimeException(message.get("error").getAsString()));
                    else completion.onComplete();
                } else if (type == 7) {
                    closeWith(socket, message.has("error") ? new RuntimeException("Connection closed with an error. " + message.get("error").getAsString()) : null);
                    return;
                }
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            closeWith(socket, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            closeWith(socket, t);
        }
    }

    @SuppressWarnings("unchecked")
    private void dispatch(JsonObject message) {
        Handler handler = handlers.get(message.get("target").getAsString());
        if (handler == null) return;
        if (handler.param1 == null) {
            ((Action) handler.callback).invoke();
            return;
        }
        JsonArray arguments = message.has("arguments") ? message.getAsJsonArray("arguments") : new JsonArray();
        Object value = arguments.size() == 0 ? null : gson.fromJson(arguments.get(0), handler.param1);
        ((Action1<Object>) handler.callback).invoke(value);
    }
}
