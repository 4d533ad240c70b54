package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Part of the server replacement (part chat): the chat's WebSocket endpoint, on Java-WebSocket. The
 * app reaches it at the same address as the HTTP services ("chat" under the base URL), through
 * {@link Front}, which hands a WebSocket upgrade to this server and every other request to the
 * HTTP server. A connection that opens with SignalR's JSON handshake is a hub connection (the
 * chat list's and the chat room's QuariBexManager); one that sends a STOMP CONNECT frame is the
 * chat's STOMP client. A member is known by the chat token (Authorization header, access_token
 * parameter or the session cookie). The hub relays a room's message to the members in the room and
 * confirms it to the sender, keeps every room's history, counts what each member has not read, and
 * tells the members' room lists the last message of a room and their unread count.
 */
final class ChatHub extends WebSocketServer {
    private static final char RS = '\u001e';
    private static final int PAGE = 20;

    private final TellaniaServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    /** group id -> its messages, oldest first */
    private final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();
    /** group id -> member number -> the last message seq the member has read */
    private final Map<String, Map<String, Integer>> readUpTo = new ConcurrentHashMap<>();
    private final Set<WebSocket> connections = ConcurrentHashMap.newKeySet();

    /** One connection: its member, its protocol, the rooms it joined, its STOMP subscriptions. */
    private static final class Conn {
        String memberNo;
        boolean signalR;
        boolean stomp;
        /** the chat list asked for the rooms' last messages (JoinLastestMessagesAsync) */
        volatile boolean latest;
        final Set<String> rooms = ConcurrentHashMap.newKeySet();
        final Map<String, String> subscriptions = new ConcurrentHashMap<>();
    }

    ChatHub(TellaniaServer server) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.server = server;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("The chat hub did not start");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        Conn conn = new Conn();
        String token = null;
        String auth = handshake.getFieldValue("Authorization");
        if (auth != null && !auth.isEmpty()) token = auth.replaceFirst("^Bearer ", "");
        String descriptor = handshake.getResourceDescriptor();
        int q = descriptor.indexOf('?');
        if (token == null && q >= 0) {
            for (String pair : descriptor.substring(q + 1).split("&")) {
                if (pair.startsWith("access_token=")) token = java.net.URLDecoder.decode(pair.substring(13), StandardCharsets.UTF_8);
            }
        }
        String cookie = handshake.getFieldValue("Cookie");
        if (token == null && cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("ACCESS_TOKEN")) token = kv[1];
            }
        }
        conn.memberNo = token == null ? null : server.chatMemberNo(token);
        socket.setAttachment(conn);
        connections.add(socket);
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
        connections.remove(socket);
    }

    @Override
    public void onError(WebSocket socket, Exception ex) {
        if (socket == null) started.countDown();
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        Conn conn = socket.getAttachment();
        if (conn == null) return;
        if (!conn.signalR && !conn.stomp) {
            if (text.startsWith("{")) {
                // SignalR: the handshake names the protocol; only JSON is spoken here.
                JsonObject handshake = JsonParser.parseString(text.substring(0, text.indexOf(RS))).getAsJsonObject();
                if (!"json".equals(handshake.get("protocol").getAsString())) {
                    socket.send("{\"error\":\"Only the JSON protocol is supported.\"}" + RS);
                    socket.close();
                    return;
                }
                if (conn.memberNo == null) {
                    socket.send("{\"error\":\"Unauthorized.\"}" + RS);
                    socket.close();
                    return;
                }
                conn.signalR = true;
                socket.send("{}" + RS);
                text = text.substring(text.indexOf(RS) + 1);
            } else {
                conn.stomp = true;
            }
        }
        if (conn.stomp) {
            stomp(socket, conn, text);
            return;
        }
        for (String record : text.split(String.valueOf(RS))) {
            if (record.isBlank()) continue;
            JsonObject message = JsonParser.parseString(record).getAsJsonObject();
            int type = message.get("type").getAsInt();
            if (type == 7) {
                socket.close();
            } else if (type == 1) {
                invocation(socket, conn, message);
            }
        }
    }

    // === SignalR (JSON protocol) ===

    private void invocation(WebSocket socket, Conn conn, JsonObject message) {
        String target = message.get("target").getAsString();
        JsonArray arguments = message.has("arguments") ? message.getAsJsonArray("arguments") : new JsonArray();
        JsonObject payload = arguments.size() > 0 && arguments.get(0).isJsonObject() ? arguments.get(0).getAsJsonObject() : new JsonObject();
        String error = null;
        try {
            switch (target) {
                case "JoinLastestMessagesAsync":
                    conn.latest = true;
                    for (JsonObject group : server.chatGroupsOf(conn.memberNo)) {
                        JsonObject last = last(TellaniaServer.str(group, "groupId"));
                        if (last != null) invoke(socket, "LastMessage", lastMessage(group, last, conn.memberNo));
                    }
                    break;
                case "JoinAsync": {
                    JsonObject group = group(conn, payload);
                    conn.rooms.add(TellaniaServer.str(group, "groupId"));
                    break;
                }
                case "SendMessageAsync":
                    send(conn, group(conn, payload), payload);
                    break;
                case "LeaveAsync":
                    server.leaveChatGroup(group(conn, payload), conn.memberNo);
                    break;
                case "ReadMessageAsync":
                    read(socket, conn, group(conn, payload));
                    break;
                case "HeartbeatAsync": {
                    JsonObject group = group(conn, payload);
                    JsonObject beat = new JsonObject();
                    beat.addProperty("groupId", TellaniaServer.str(payload, "groupId"));
                    invoke(socket, "Heartbeat", beat);
                    // Messages after the newest one the app holds (the last page when it holds none).
                    int reference = intOf(payload, "referenceMessageSeq");
                    if (reference == 0 || last(TellaniaServer.str(group, "groupId")) != null
                            && intOf(last(TellaniaServer.str(group, "groupId")), "messageSeq") > reference) {
                        invoke(socket, "SynchronizeMessage", page(group, payload, reference, reference == 0 ? "Prev" : "Next", conn.memberNo));
                    }
                    break;
                }
                case "SynchronizeMessageAsync": {
                    JsonObject group = group(conn, payload);
                    String direction = TellaniaServer.str(payload, "directionType");
                    invoke(socket, "SynchronizeMessage", page(group, payload, intOf(payload, "referenceMessageSeq"), direction, conn.memberNo));
                    break;
                }
                default:
                    error = "Unknown hub method '" + target + "'";
            }
        } catch (IllegalArgumentException e) {
            error = e.getMessage();
        }
        if (message.has("invocationId")) {
            JsonObject completion = new JsonObject();
            completion.addProperty("type", 3);
            completion.add("invocationId", message.get("invocationId"));
            if (error != null) completion.addProperty("error", error);
            socket.send(completion + String.valueOf(RS));
        }
    }

    private JsonObject group(Conn conn, JsonObject payload) {
        JsonObject group = server.chatGroup(TellaniaServer.str(payload, "groupId"), conn.memberNo);
        if (group == null) throw new IllegalArgumentException("No such chat group.");
        return group;
    }

    /** A message to the room: kept, relayed to the members in the room (the sender's copy confirms it), its last message to their lists. */
    private void send(Conn conn, JsonObject group, JsonObject payload) {
        String groupId = TellaniaServer.str(group, "groupId");
        JsonObject message = new JsonObject();
        synchronized (this) {
            List<JsonObject> messages = history.computeIfAbsent(groupId, g -> new CopyOnWriteArrayList<>());
            int seq = messages.isEmpty() ? 1 : intOf(messages.get(messages.size() - 1), "messageSeq") + 1;
            message.addProperty("groupId", groupId);
            message.addProperty("messageSeq", seq);
            message.addProperty("senderSeq", Integer.parseInt(TellaniaServer.str(member(group, conn.memberNo), "memberSeq")));
            message.addProperty("senderNo", conn.memberNo);
            message.addProperty("senderType", "User");
            message.addProperty("messageType", TellaniaServer.str(payload, "messageType").isEmpty() ? "Text" : TellaniaServer.str(payload, "messageType"));
            message.addProperty("message", TellaniaServer.str(payload, "message"));
            message.addProperty("customData", TellaniaServer.str(payload, "customData"));
            message.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()));
            messages.add(message);
            readUpTo.computeIfAbsent(groupId, g -> new ConcurrentHashMap<>()).put(conn.memberNo, seq);
        }
        for (WebSocket socket : connections) {
            Conn other = socket.getAttachment();
            if (other == null || !other.signalR) continue;
            if (other.rooms.contains(groupId)) invoke(socket, "ReceiveMessage", summary(group, message, other.memberNo));
            if (other.latest && member(group, other.memberNo) != null) invoke(socket, "LastMessage", lastMessage(group, message, other.memberNo));
        }
    }

    /** The member has read the room: the others in the room see their messages read, the member's lists the count cleared. */
    private void read(WebSocket reader, Conn conn, JsonObject group) {
        String groupId = TellaniaServer.str(group, "groupId");
        JsonObject last = last(groupId);
        readUpTo.computeIfAbsent(groupId, g -> new ConcurrentHashMap<>()).put(conn.memberNo, last == null ? 0 : intOf(last, "messageSeq"));
        for (WebSocket socket : connections) {
            Conn other = socket.getAttachment();
            if (other == null || !other.signalR || !other.memberNo.equals(conn.memberNo) && !other.rooms.contains(groupId)) continue;
            if (!other.memberNo.equals(conn.memberNo)) {
                JsonObject read = new JsonObject();
                read.addProperty("groupId", groupId);
                read.addProperty("memberSeq", Integer.parseInt(TellaniaServer.str(member(group, conn.memberNo), "memberSeq")));
                invoke(socket, "ReadMessage", read);
            } else if (other.latest && last != null) {
                invoke(socket, "LastMessage", lastMessage(group, last, conn.memberNo));
            }
        }
    }

    /** A member left the room (the group service's leave): the rooms and lists of the members see the change. */
    void left(JsonObject group, JsonObject member) {
        String groupId = TellaniaServer.str(group, "groupId");
        JsonObject changed = new JsonObject();
        changed.addProperty("groupId", groupId);
        changed.addProperty("groupChangedType", "Leaved");
        changed.addProperty("memberSeq", Integer.parseInt(TellaniaServer.str(member, "memberSeq")));
        for (WebSocket socket : connections) {
            Conn other = socket.getAttachment();
            if (other == null || !other.signalR) continue;
            boolean leaver = TellaniaServer.str(member, "memberNo").equals(other.memberNo);
            if (other.rooms.contains(groupId) || other.latest && (leaver || member(group, other.memberNo) != null)) {
                invoke(socket, "GroupChanged", changed);
            }
            if (leaver) other.rooms.remove(groupId);
        }
    }

    /** A page of the room's messages after (Next) or before (Prev) reference; Prev with reference 0 is the newest page. */
    private JsonObject page(JsonObject group, JsonObject payload, int reference, String direction, String memberNo) {
        String groupId = TellaniaServer.str(group, "groupId");
        List<JsonObject> all = history.getOrDefault(groupId, List.of());
        List<JsonObject> picked = new ArrayList<>();
        boolean more;
        if ("Prev".equals(direction)) {
            List<JsonObject> before = new ArrayList<>();
            for (JsonObject m : all) if (reference == 0 || intOf(m, "messageSeq") < reference) before.add(m);
            picked.addAll(before.subList(Math.max(0, before.size() - PAGE), before.size()));
            more = before.size() > PAGE;
        } else {
            for (JsonObject m : all) if (intOf(m, "messageSeq") > reference && picked.size() < PAGE) picked.add(m);
            more = !picked.isEmpty() && intOf(picked.get(picked.size() - 1), "messageSeq") < intOf(all.get(all.size() - 1), "messageSeq");
        }
        JsonArray messages = new JsonArray();
        for (JsonObject m : picked) messages.add(summary(group, m, memberNo));
        JsonObject out = new JsonObject();
        out.addProperty("groupId", TellaniaServer.str(payload, "groupId"));
        out.addProperty("requestedDirectionType", direction);
        out.addProperty("isMoreMessages", more);
        out.add("messages", messages);
        return out;
    }

    /** A message as one member gets it: the room under the id that member knows it by, and how many have not read it. */
    private JsonObject summary(JsonObject group, JsonObject message, String memberNo) {
        JsonObject out = message.deepCopy();
        out.addProperty("groupId", idFor(group, memberNo));
        int seq = intOf(message, "messageSeq");
        int unread = 0;
        for (JsonElement e : group.getAsJsonArray("members")) {
            String no = TellaniaServer.str(e.getAsJsonObject(), "memberNo");
            if (!no.equals(TellaniaServer.str(message, "senderNo")) && readBy(TellaniaServer.str(group, "groupId"), no) < seq) unread++;
        }
        out.addProperty("unReadMessageMemberCount", unread);
        return out;
    }

    private JsonObject lastMessage(JsonObject group, JsonObject message, String memberNo) {
        JsonObject out = new JsonObject();
        out.addProperty("groupId", idFor(group, memberNo));
        out.addProperty("message", TellaniaServer.str(message, "message"));
        out.addProperty("createDate", TellaniaServer.str(message, "createDate"));
        out.addProperty("unReadMessageCount", unread(TellaniaServer.str(group, "groupId"), memberNo));
        return out;
    }

    /** The messages of others in the room that the member has not read. */
    int unread(String groupId, String memberNo) {
        int read = readBy(groupId, memberNo);
        int count = 0;
        for (JsonObject m : history.getOrDefault(groupId, List.of())) {
            if (intOf(m, "messageSeq") > read && !memberNo.equals(TellaniaServer.str(m, "senderNo"))) count++;
        }
        return count;
    }

    /** The room's messages so far, oldest first. */
    List<JsonObject> history(String groupId) {
        return history.getOrDefault(groupId, List.of());
    }

    private int readBy(String groupId, String memberNo) {
        return readUpTo.getOrDefault(groupId, Map.of()).getOrDefault(memberNo, 0);
    }

    private JsonObject last(String groupId) {
        List<JsonObject> messages = history.get(groupId);
        return messages == null || messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** A one-to-one room ("a|b") is known to each member by the other member's number. */
    private static String idFor(JsonObject group, String memberNo) {
        String groupId = TellaniaServer.str(group, "groupId");
        if (!groupId.contains("|")) return groupId;
        for (String part : groupId.split("\\|")) if (!part.equals(memberNo)) return part;
        return groupId;
    }

    private static JsonObject member(JsonObject group, String memberNo) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (TellaniaServer.str(e.getAsJsonObject(), "memberNo").equals(memberNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static void invoke(WebSocket socket, String target, JsonObject argument) {
        JsonObject message = new JsonObject();
        message.addProperty("type", 1);
        message.addProperty("target", target);
        JsonArray arguments = new JsonArray();
        arguments.add(argument == null ? JsonNull.INSTANCE : argument);
        message.add("arguments", arguments);
        if (socket.isOpen()) socket.send(message + String.valueOf(RS));
    }

    // === STOMP 1.1/1.2 ===

    private void stomp(WebSocket socket, Conn conn, String text) {
        if (text.trim().isEmpty()) return; // a heart-beat
        String[] headAndBody = text.split("\n\n", 2);
        String[] lines = headAndBody[0].split("\n");
        String command = lines[0].trim();
        Map<String, String> headers = new ConcurrentHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
        }
        String body = headAndBody.length > 1 ? headAndBody[1].replace("\u0000", "") : "";
        switch (command) {
            case "CONNECT":
            case "STOMP":
                socket.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\u0000");
                break;
            case "SUBSCRIBE":
                conn.subscriptions.put(headers.getOrDefault("destination", ""), headers.getOrDefault("id", ""));
                break;
            case "UNSUBSCRIBE":
                conn.subscriptions.values().remove(headers.getOrDefault("id", ""));
                break;
            case "SEND":
                // The unread message count of the member (the body names the member, else the session's).
                if ("/unread-message-count".equals(headers.get("destination"))) {
                    String memberNo = body.isEmpty() ? conn.memberNo : body;
                    int count = 0;
                    if (memberNo != null) {
                        for (JsonObject group : server.chatGroupsOf(memberNo)) count += unread(TellaniaServer.str(group, "groupId"), memberNo);
                    }
                    String id = conn.subscriptions.get("/unread-message-count");
                    if (id != null) {
                        socket.send("MESSAGE\ndestination:/unread-message-count\nsubscription:" + id + "\nmessage-id:" + System.nanoTime()
                                + "\ncontent-type:application/json\n\n{\"MessageCount\":\"" + count + "\"}\u0000");
                    }
                }
                break;
            case "DISCONNECT":
                if (headers.containsKey("receipt")) socket.send("RECEIPT\nreceipt-id:" + headers.get("receipt") + "\n\n\u0000");
                socket.close();
                break;
            default:
                socket.send("ERROR\nmessage:unknown command " + command + "\n\n\u0000");
        }
    }

    // === one address for HTTP and WebSocket ===

    /**
     * The replacement's public port: a connection whose request asks for a WebSocket upgrade is
     * passed on to the chat hub, any other to the HTTP server, byte for byte both ways.
     */
    static final class Front {
        private final ServerSocket socket;
        private final TellaniaServer.Ports ports;
        private volatile boolean running = true;

        Front(int port, TellaniaServer.Ports ports) throws IOException {
            this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            this.ports = ports;
        }

        int port() {
            return socket.getLocalPort();
        }

        void start() {
            Thread accept = new Thread(() -> {
                while (running) {
                    try {
                        Socket client = socket.accept();
                        daemon(() -> pass(client)).start();
                    } catch (IOException e) {
                        if (!running) return;
                    }
                }
            }, "TellaniaServer-front");
            accept.setDaemon(true);
            accept.start();
        }

        void stop() {
            running = false;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private void pass(Socket client) {
            try {
                InputStream in = client.getInputStream();
                byte[] head = new byte[65536];
                int n = 0;
                // The request line and headers decide where the connection goes.
                while (n < head.length) {
                    int r = in.read(head, n, head.length - n);
                    if (r < 0) break;
                    n += r;
                    if (new String(head, 0, n, StandardCharsets.ISO_8859_1).contains("\r\n\r\n")) break;
                }
                if (n == 0) {
                    client.close();
                    return;
                }
                boolean upgrade = new String(head, 0, n, StandardCharsets.ISO_8859_1).toLowerCase(Locale.ROOT).contains("upgrade: websocket");
                Socket backend = new Socket(InetAddress.getLoopbackAddress(), upgrade ? ports.hub() : ports.http());
                backend.getOutputStream().write(head, 0, n);
                daemon(() -> pump(backend, client)).start();
                pump(client, backend);
            } catch (IOException e) {
                try {
                    client.close();
                } catch (IOException ignored) {
                }
            }
        }

        /** Copies from to to until either side ends, then closes both. */
        private static void pump(Socket from, Socket to) {
            byte[] buffer = new byte[16384];
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                int r;
                while ((r = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, r);
                    out.flush();
                }
            } catch (IOException ignored) {
            } finally {
                try {
                    from.close();
                } catch (IOException ignored) {
                }
                try {
                    to.close();
                } catch (IOException ignored) {
                }
            }
        }

        private static Thread daemon(Runnable run) {
            Thread thread = new Thread(run, "TellaniaServer-pass");
            thread.setDaemon(true);
            return thread;
        }
    }
}
