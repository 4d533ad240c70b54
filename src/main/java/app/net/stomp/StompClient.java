package app.net.stomp;

import android.util.Log;

import app.frames.ParsedMessage;
import app.frames.RecordEntry;
import app.frames.StompEvent;
import bridge.FrameWriteTask;
import bridge.FrameWriter;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

/**
 * Missing from the first commit, written from its callers (EventConsumer, PublishOpenAction,
 * TaskRunnable, HeartbeatMonitor, SubscribeCallable, DestinationFilter, DisconnectAction,
 * UnsubscribeTask, WrappedConsumer, the chat's ChatManager): a STOMP 1.1/1.2 client over OkHttp's
 * WebSocket. The socket's events go to EventConsumer (kind 0), which sends CONNECT once it is
 * open; a CONNECTED frame marks the client connected and starts the client heart-beat.
 */
public final class StompClient {
    public final FrameWriter writer;
    public final HeartbeatMonitor heartbeat = new HeartbeatMonitor();
    public final PublishSubject<StompEvent> eventSubject = PublishSubject.create();
    /** destination -> subscription id, made on the first subscribe */
    public ConcurrentHashMap<String, String> subscriptionIds;
    /** the socket's message stream while connected */
    public Disposable connection;
    private Disposable lifecycle;
    private BehaviorSubject<Boolean> connectionStream;
    private PublishSubject<ParsedMessage> messageStream;

    public StompClient(FrameWriter writer) {
        this.writer = writer;
        heartbeat.session = new SessionHandle(this);
        heartbeat.scheduler = Schedulers.io();
    }

    public StompClient(String url, OkHttpClient client) {
        this(new OkHttpWriter(url, client));
    }

    public synchronized BehaviorSubject<Boolean> connectionSubject() {
        if (connectionStream == null || connectionStream.hasComplete()) {
            connectionStream = BehaviorSubject.createDefault(false);
        }
        return connectionStream;
    }

    public BehaviorSubject<Boolean> connectedSubject() {
        return connectionSubject();
    }

    public synchronized PublishSubject<ParsedMessage> messageSubject() {
        if (messageStream == null || messageStream.hasComplete()) {
            messageStream = PublishSubject.create();
        }
        return messageStream;
    }

    public boolean isConnected() {
        return Boolean.TRUE.equals(connectionSubject().getValue());
    }

    public synchronized void connect() {
        if (lifecycle != null) {
            return;
        }
        lifecycle = writer.events.subscribe(new EventConsumer(this, 0));
        connection = writer.messages.subscribe(this::onText);
        writer.connect();
    }

    /** A clean close of the socket: the client connects again, keeping its subjects. */
    public synchronized void reconnect() {
        stop();
        connectionSubject().onNext(false);
        connect();
    }

    public synchronized void disconnect() {
        stop();
        writer.close();
        Log.d("v", "Stomp disconnected");
        connectionSubject().onComplete();
        messageSubject().onComplete();
        eventSubject.onNext(new StompEvent(StompEvent.StompEventType.CLOSED, null));
    }

    private void stop() {
        if (heartbeat.heartbeatTask != null) {
            heartbeat.heartbeatTask.dispose();
        }
        if (lifecycle != null) {
            lifecycle.dispose();
            lifecycle = null;
        }
        if (connection != null) {
            connection.dispose();
            connection = null;
        }
    }

    private void onText(String text) {
        if (text.trim().isEmpty()) {
            heartbeat.onServerHeartbeat();
            return;
        }
        ParsedMessage message = parse(text);
        messageSubject().onNext(message);
        if ("CONNECTED".equals(message.command)) {
            connectionSubject().onNext(true);
            heartbeat.scheduleClientHeartbeat();
        }
    }

    /** command line, header lines, a blank line, the body up to NUL */
    static ParsedMessage parse(String text) {
        Scanner scanner = new Scanner(text).useDelimiter("\n");
        String command = scanner.next();
        ArrayList<RecordEntry> headers = new ArrayList<>();
        while (scanner.hasNext(ParsedMessage.HEADER_PATTERN)) {
            Matcher m = ParsedMessage.HEADER_PATTERN.matcher(scanner.next());
            m.find();
            headers.add(new RecordEntry(m.group(1), m.group(2)));
        }
        int start = text.indexOf("\n\n");
        String body = null;
        if (start >= 0) {
            int end = text.indexOf('\u0000', start);
            body = text.substring(start + 2, end >= 0 ? end : text.length());
        }
        return new ParsedMessage(command, headers, body);
    }

    /** Sends frame once the client is connected. */
    public Completable send(ParsedMessage frame) {
        Completable connected = connectionSubject().filter(new IsTruePredicate()).firstElement().ignoreElement();
        return Completable.fromCallable(new FrameWriteTask(0, writer, frame.compile())).startWith(connected);
    }

    public Completable send(String destination, String body) {
        ArrayList<RecordEntry> headers = new ArrayList<>();
        headers.add(new RecordEntry("destination", destination));
        return send(new ParsedMessage("SEND", headers, body));
    }

    public Completable unsubscribe(String destination) {
        String id = subscriptionIds != null ? subscriptionIds.remove(destination) : null;
        if (id == null) {
            return Completable.complete();
        }
        ArrayList<RecordEntry> headers = new ArrayList<>();
        headers.add(new RecordEntry("id", id));
        return send(new ParsedMessage("UNSUBSCRIBE", headers, null)).onErrorComplete();
    }

    /** The socket: OkHttp's WebSocket, its events and messages published on the writer's subjects. */
    public static final class OkHttpWriter extends FrameWriter {
        public final String url;
        public final OkHttpClient client;
        private volatile WebSocket webSocket;

        public OkHttpWriter(String url, OkHttpClient client) {
            this.url = url;
            this.client = client;
        }

        @Override
        public Object getSocket() {
            return webSocket;
        }

        @Override
        public void connect() {
            webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
                @Override
                public void onOpen(WebSocket ws, Response response) {
                    webSocket = ws;
                    emitEvent(new StompEvent(StompEvent.StompEventType.OPENED, null));
                }

                @Override
                public void onMessage(WebSocket ws, String text) {
                    emitMessage(text);
                }

                @Override
                public void onMessage(WebSocket ws, ByteString bytes) {
                    emitMessage(bytes.utf8());
                }

                @Override
                public void onClosing(WebSocket ws, int code, String reason) {
                    ws.close(code, reason);
                }

                @Override
                public void onClosed(WebSocket ws, int code, String reason) {
                    webSocket = null;
                    emitEvent(new StompEvent(StompEvent.StompEventType.CLOSED, null));
                }

                @Override
                public void onFailure(WebSocket ws, Throwable t, Response response) {
                    Log.d("v", "Socket failure", t);
                    webSocket = null;
                    emitEvent(new StompEvent(new Exception(t)));
                    emitEvent(new StompEvent(StompEvent.StompEventType.CLOSED, null));
                }
            });
        }

        @Override
        public void close() {
            WebSocket ws = webSocket;
            if (ws != null) {
                ws.close(1000, "");
            }
        }

        @Override
        public void send(String msg) {
            webSocket.send(msg);
        }
    }
}
