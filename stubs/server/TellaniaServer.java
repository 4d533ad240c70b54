/*
 * Construction reads the five data files, and a missing or unreadable one fails the constructor.
 * start() must then run the HTTP server, then the chat hub (waiting for it to come up), and last
 * the front that shares the public port between them. Each HTTP request goes through handle: it
 * parses the query and the form or JSON body, finds the member from the bearer token or
 * ACCESS_TOKEN cookie in sessions, and records "METHOD path" in served. route then picks the reply
 * by exact-match switches, then path checks, else 404, and any RuntimeException on the way becomes
 * a 400 carrying its message. Saved state sits in in-memory maps keyed by member id, or "guest"
 * without a session. Sign-up and leaving a chat group change the loaded accounts and groups in
 * place, and the hub calls back chatMemberNo, chatGroup, chatGroupsOf and leaveChatGroup.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement of the app's server (which can't be had here): a small HTTP server on localhost that
 * serves the endpoints the app's Retrofit services call (app start and version check, login and
 * logout, sign-up and phone verification, menus, keyword and condition search, map search, code
 * lists, scraps and interest companies, alarm settings, chat REST and the chat hub, ad toggles), with the paths and
 * JSON shapes of the app's interfaces and models. It answers from the data files beside it
 * (accounts.json, jobs.json, codes.json, app.json, chat.json, and the code lists that
 * versioning/app_version.json names, under versioning/): logins are checked against the accounts,
 * searches filter the job posts, and what the app saves (accounts, scraps, alarms, menus) is kept
 * for the run. The app reaches it through its custom-domain setting (CUSTOM_WEB_DOMAIN) pointed at
 * http://127.0.0.1:PORT/.
 *
 * usage: java server.TellaniaServer [PORT] [DATA_DIR]   (defaults 8089 and stubs/server/data)
 */
public final class TellaniaServer {

    private final Gson gson = new Gson();
    private final HttpServer http;
    /** chat (part chat): the chat's WebSocket hub, and the public port that HTTP and the hub share */
    private final ChatHub hub;
    private final ChatHub.Front front;
    private final JsonArray accounts;
    private final JsonArray jobs;
    private final JsonObject codes;
    private final JsonObject app;
    /** chat (part chat): the chat groups with their members */
    private final JsonObject chat;
    /** part appstart: the code lists, one folder a version (vYYYYMMDD_HHMMSS) of NAME.json files */
    private final File versioning;

    /** access token -> memberId */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** app login key -> memberId (auto login) */
    private final Map<String, String> loginKeys = new ConcurrentHashMap<>();
    /** device uuid -> key number given at app start */
    private final Map<String, Integer> devices = new ConcurrentHashMap<>();
    /** phone number -> [verification id, code] */
    private final Map<String, String[]> phoneCodes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> verifiedIds = new ConcurrentHashMap<>();
    /** memberId (or "guest") -> saved state */
    private final Map<String, JsonArray> scraps = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> interestCorps = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> alarms = new ConcurrentHashMap<>();
    private final Map<String, Integer> chatAlarms = new ConcurrentHashMap<>();
    private final Map<String, String> favoriteMenus = new ConcurrentHashMap<>();
    private final AtomicInteger nextNo = new AtomicInteger(2000);

    public TellaniaServer(int port, File dataDir) throws IOException {
        accounts = read(new File(dataDir, "accounts.json")).getAsJsonArray();
        jobs = read(new File(dataDir, "jobs.json")).getAsJsonArray();
        codes = read(new File(dataDir, "codes.json")).getAsJsonObject();
        app = read(new File(dataDir, "app.json")).getAsJsonObject();
        chat = read(new File(dataDir, "chat.json")).getAsJsonObject();
        versioning = new File(dataDir, "versioning");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        hub = new ChatHub(this);
        front = new ChatHub.Front(port, new Ports());
    }

    /** The ports behind the public one: the HTTP server's and the chat hub's. */
    final class Ports {
        int http() {
            return http.getAddress().getPort();
        }

        int hub() {
            return hub.getPort();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data");
        TellaniaServer server = new TellaniaServer(port, data);
        server.start();
        System.out.println("TellaniaServer listening on http://127.0.0.1:" + server.port() + "/ with data from " + data);
    }

    public void start() {
        http.start();
        hub.startAndWait();
        front.start();
    }

    public void stop() {
        front.stop();
        try {
            hub.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        http.stop(0);
    }

    public int port() {
        return front.port();
    }

    /** chat (part chat): the room's messages the hub keeps, oldest first */
    public java.util.List<JsonObject> chatHistory(String groupId) {
        return hub.history(groupId);
    }

    /** chat (part chat): how many of the others' messages in the room the member (number) has not read */
    public int chatUnread(String groupId, String memberNo) {
        return hub.unread(groupId, memberNo);
    }

    // part compose (J16): the alarm menu selections a member sent (the advertising consent's index), in order
    private final Map<String, java.util.List<String>> menuSelections = new java.util.concurrent.ConcurrentHashMap<>();

    public java.util.List<String> menuSelections(String owner) {
        return menuSelections.getOrDefault(owner, java.util.Collections.emptyList());
    }

    // part compose2: the home's job filter (the main filter popup saves it) and the home page's job list under it
    private final Map<String, JsonObject> homeFilters = new ConcurrentHashMap<>();

    /** The owner's saved home filter: its id and condition (an empty common condition until one is saved). */
    public JsonObject homeFilter(String owner) {
        JsonObject saved = homeFilters.get(owner);
        if (saved != null) return saved;
        JsonObject condition = new JsonObject();
        condition.add("commonCondition", new JsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("id", owner);
        out.add("condition", condition);
        return out;
    }

    /** The job posts of the home page under the owner's home filter. */
    public JsonArray homeJobs(String owner) {
        JsonObject condition = homeFilter(owner).getAsJsonObject("condition");
        JsonElement common = condition == null ? null : condition.get("commonCondition");
        return filterJobs(common != null && common.isJsonObject() ? common.getAsJsonObject() : new JsonObject());
    }

    // part "start" (J1): the requests served so far, "METHOD path" in order, for the start command and tests
    private final java.util.List<String> served = new java.util.concurrent.CopyOnWriteArrayList<>();

    public java.util.List<String> served() {
        return served;
    }

    private static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    // === request plumbing ===

    private static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        JsonObject json = new JsonObject();
        String member;
        String token;
    }

    private static final class Reply {
        final int status;
        final String type;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = parse(exchange);
            served.add(req.method + " " + req.path);
            reply = route(req);
        } catch (RuntimeException e) {
            reply = error(400, "BAD_REQUEST", String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        req.path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        decode(exchange.getRequestURI().getRawQuery(), req.query);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(body, req.form);
        } else if (!body.isBlank()) {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) req.json = element.getAsJsonObject();
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null) req.token = auth.replaceFirst("^Bearer ", "");
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (req.token == null && cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("ACCESS_TOKEN")) req.token = kv[1];
            }
        }
        req.member = req.token == null ? null : sessions.get(req.token);
        return req;
    }

    private static void decode(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private Reply json(Object body) {
        return new Reply(200, "application/json; charset=utf-8", body instanceof JsonElement ? body.toString() : gson.toJson(body));
    }

    private static Reply empty() {
        return new Reply(200, "application/json; charset=utf-8", "");
    }

    private static Reply error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return new Reply(status, "application/json; charset=utf-8", body.toString());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private String owner(Req req) {
        return req.member == null ? "guest" : req.member;
    }

    // === routes ===

    private Reply route(Req req) {
        String p = req.path;
        String m = req.method;
        String lower = p.toLowerCase(Locale.ROOT);
        switch (m + " " + p) {
            case "POST app/start": return appStart(req);
            case "POST member/login": return login(req);
            // part login: captcha
            case "GET member/check-captcha-status": return json(captchaRequired(req.query.getOrDefault("memberType", "PERSONAL")));
            case "GET captcha": return captcha(req);
            case "GET member/logout": return logout(req);
            // part search (J5): the login's event log and a social login's member info are taken as they come
            case "POST event-log":
            case "POST social-login-info": return empty();
            case "GET v1/individual/sign-up/check-member-id": return checkMemberId(req.query.get("memberId"));
            case "POST v1/individual/sign-up": return signUp(req);
            case "POST v1/verifications/phone/send": return phoneSend(req);
            case "POST v1/verifications/phone/confirm": return phoneConfirm(req);
            // compose (J7 sign-up): the e-mail step's check
            case "GET member/restriction": return memberRestriction(req.query.get("email"));
            case "GET app/favorite/menu": return favoriteMenu(req);
            // part capture (J18 call popup): who is calling, for the incoming call's popup
            case "GET member/company/app-api/caller-indication": return callerIndication(req.query.getOrDefault("callerPhoneNumber", ""));
            case "POST app/favorite/menu":
                favoriteMenus.put(owner(req), req.form.getOrDefault("menuIds", ""));
                return favoriteMenu(req);
            case "GET search/advanced/auto-word": return autoWords(req.query.getOrDefault("keyword", ""));
            case "GET search/advanced/best-keyword": return bestKeywords();
            case "POST recruit/search/condition": return conditionSearch(req.json);
            case "POST recruit/search/map": return mapSearch(req.json);
            case "GET Search": return webSearch(req.query.getOrDefault("kwd", ""));
            case "GET app/code/area": return codeList("area");
            case "GET app/code/part": return codeList("part");
            case "GET app/code/subway": return codeList("subway");
            case "GET app/code/university": return codeList("university");
            case "GET app/code/map": return codeMap();
            case "POST recruit/map/scrap": return scrap(req);
            case "POST recruit/interest/corporation": return addInterest(req);
            case "DELETE recruit/interest/corporations": return deleteInterest(req);
            case "GET recruit/interest/corporation/folders": return interestFolders(req);
            case "POST app/alarm":
            case "POST v1/app/alarm": return saveAlarm(req);
            case "GET v1/app/alarm/information": return alarmInfo(req);
            case "GET v1/jobs/filters/home": return json(homeFilter(owner(req)));
            case "POST v1/jobs/filters/home": {
                if (req.json != null) homeFilters.put(owner(req), req.json);
                return json(req.json);
            }
            case "GET ": {
                StringBuilder html = new StringBuilder("<html><body><ul>");
                for (JsonElement e : homeJobs(owner(req))) {
                    html.append("<li>").append(escape(str(e.getAsJsonObject(), "recruitTitle"))).append("</li>");
                }
                return new Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
            }
            case "POST v1/app/alarm/menu-selection":
                menuSelections.computeIfAbsent(owner(req), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(req.form.getOrDefault("index", ""));
                return empty();
            case "GET ads/toggles/am/aos/toggle.json": return json(app.get("adToggles"));
            case "GET ads/splash/am/aos/ad.json": return json(app.get("splashAd"));
            // part map: the interest-company map's pins and list around a coordinate
            case "GET recruit/interest/corporation/map/pin-list": return interestCorpPins(req);
            case "GET recruit/interest/corporation/map/below": return interestCorpList(req);
            // part map: the people map's talent areas around a coordinate
            case "POST talents/around/map": return talentsAround(req.json);
            default: break;
        }
        // part "search" (keyword search, detail search conditions, code pickers)
        switch (m + " " + p) {
            case "GET search/advanced/suitable-keyword": return suitableKeywords(req.query.getOrDefault("firstKeyword", ""), req.query.getOrDefault("secondKeyword", ""));
            case "GET total-search": return webSearch(req.query.getOrDefault("keyword", ""));
            case "POST recruit/api/ConditionSave":
                savedConditions.put(owner(req) + "/" + req.form.getOrDefault("menu_no", "0"), new HashMap<>(req.form));
                return json(result(0));
            case "POST recruit/api/ConditionInfo": return json(audience(savedConditions.get(owner(req) + "/" + req.form.getOrDefault("menu_no", "0"))));
            case "POST recruit/api/ConditionGiCount":
            case "POST Recruit/Suit/ConfigAppGiCount": {
                JsonObject out = result(0);
                out.addProperty("Count", filterJobs(condition(req.form)).size());
                return json(out);
            }
            case "POST recruit/api/TeenSaveKeywordConditionChk": return json(result(0));
            case "POST resume/api/GetResumeForSearchConf": return json(audience(null));
            case "POST recruit/suit/configregist": return suitSave(req);
            case "POST recruit/suit/ConditionInfo": return json(audience(suits(req).get(req.form.getOrDefault("keyword", ""))));
            // part search (J16): where the member's suit notices go, as the suit selector sets it
            case "POST recruit/suit/configsync":
                suitSync.put(owner(req), req.form.getOrDefault("type", ""));
                return json(result(0));
            case "POST recruit/suit/configdata": return suitConfig(req);
            case "POST recruit/suit/configdelete": {
                suits(req).remove(req.form.getOrDefault("Suit_No", req.form.getOrDefault("keyword", "")));
                return json(result(0));
            }
            default: break;
        }
        // part search (J8): the onboarding's work preferences, their job keywords and the member's saved choice
        if (lower.equals("v1/onboarding/job-preferences/work-preferences")) {
            if (m.equals("POST")) {
                workPreferences.put(owner(req), req.json);
                return empty();
            }
            JsonObject out = new JsonObject();
            out.add("content", app.get("workPreferences"));
            return json(out);
        }
        if (lower.equals("v1/onboarding/job-preferences/work-preferences/me")) return json(workPreferences.getOrDefault(owner(req), new JsonObject()));
        if (lower.startsWith("v1/onboarding/job-preferences/keywords/")) {
            JsonObject out = new JsonObject();
            out.add("content", app.getAsJsonObject("jobKeywords").get(p.substring(p.lastIndexOf('/') + 1)));
            return json(out);
        }
        if (lower.equals("v1/personalization/recommendations/exist")) {
            JsonObject out = new JsonObject();
            out.addProperty("hasData", workPreferences.containsKey(owner(req)));
            return json(out);
        }
        // part appstart (J8, J10): the version info of the code lists, and each list it names
        if (m.equals("GET") && p.equals("versioning/app_version.json")) return versionInfo();
        if (m.equals("GET") && p.matches("versioning/v\\d{8}_\\d{6}/[A-Z_]+\\.json")) return codeListFile(p.substring("versioning/".length()));
        // chat (part chat): SignalR's negotiate for the chat hub ("chat" under the base URL), WebSockets only
        if (m.equals("POST") && lower.equals("chat/negotiate")) return chatNegotiate(req);
        // chat (part chat): the member's chat groups, a group and its members
        if (lower.startsWith("api/group/")) return chatGroups(req);
        if (lower.startsWith("api/app/chat/") || lower.equals("api/app/userinfo") || lower.equals("api/app/talent/registcheck")) return chat(req, lower);
        return error(404, "NOT_FOUND", m + " " + p);
    }

    /** Version check: Update_Type 0 up to date, 1 update offered, 2 update required. */
    private Reply appStart(Req req) {
        String version = str(req.json, "appVersion");
        int updateType = 0;
        if (compareVersions(version, app.get("minimumVersion").getAsString()) < 0) updateType = 2;
        else if (compareVersions(version, app.get("latestVersion").getAsString()) < 0) updateType = 1;
        String uuid = str(req.json, "uuid");
        if (uuid.isEmpty()) uuid = UUID.randomUUID().toString();
        boolean newDevice = !devices.containsKey(uuid);
        int keyNo = devices.computeIfAbsent(uuid, u -> nextNo.incrementAndGet());
        JsonObject out = new JsonObject();
        out.addProperty("Key_No", keyNo);
        out.addProperty("Latest_Ver", app.get("latestVersion").getAsString());
        out.addProperty("Update_Type", updateType);
        out.addProperty("Update_Message", updateType == 0 ? "" : app.get("updateMessage").getAsString());
        out.add("Menu", app.get("menus"));
        out.addProperty("Push_Agree_Text", app.get("pushAgreeText").getAsString());
        out.addProperty("IsNewUser", newDevice ? 1 : 0);
        out.add("Notice", app.get("notices"));
        out.add("EventLayer", app.get("events"));
        out.addProperty("EventPushStat", 0);
        // chat (part chat): the calvabex (talent and chat) menu, which the splash keeps for ActMain's chat entry
        out.add("Calvabex", app.get("calvabex"));
        return json(out);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? parseIntOr(x[i]) : 0;
            int v = i < y.length ? parseIntOr(y[i]) : 0;
            if (u != v) return Integer.compare(u, v);
        }
        return 0;
    }

    private static int parseIntOr(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject account(String memberId) {
        for (JsonElement e : accounts) {
            if (str(e.getAsJsonObject(), "memberId").equals(memberId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Password login, or auto login with the key issued at the last login. */
    private Reply login(Req req) {
        String memberId = str(req.json, "memberId");
        JsonObject account = account(memberId);
        String loginKey = str(req.json, "loginKey");
        boolean ok = account != null
                && (str(account, "password").equals(str(req.json, "password"))
                || (!loginKey.isEmpty() && memberId.equals(loginKeys.get(loginKey))));
        // part login: after three failed logins of a member type, a login needs the captcha's answer
        String loginMemberType = str(req.json, "memberType");
        if (captchaRequired(loginMemberType)) {
            String captchaKey = str(req.json, "captchaKey");
            if (captchaKey.isEmpty()) return error(401, "AUMB324", "Enter the characters in the picture.");
            String answer = captchas.remove(captchaKey);
            if (answer == null || !answer.equals(str(req.json, "captchaText"))) {
                failedLogins.merge(loginMemberType, 1, Integer::sum);
                return error(401, "AUMB304", "The characters do not match the picture.");
            }
        }
        if (!ok) failedLogins.merge(loginMemberType, 1, Integer::sum);
        else failedLogins.remove(loginMemberType);
        if (!ok) return error(401, "LOGIN_FAILED", "The id or password is not correct.");
        String token = UUID.randomUUID().toString();
        String key = UUID.randomUUID().toString();
        sessions.put(token, memberId);
        loginKeys.put(key, memberId);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token);
        out.addProperty("appLoginKey", key);
        // part search: the value the app keeps (login_enc_value) and sends back as xmCdz on the next start's own login
        out.addProperty("xmCDz", key);
        out.addProperty("memberId", memberId);
        out.addProperty("memberNo", account.get("memberNo").getAsInt());
        out.addProperty("memberName", str(account, "memberName"));
        out.addProperty("email", str(account, "email"));
        out.addProperty("age", account.get("age").getAsInt());
        out.addProperty("minorOfLaw", account.get("age").getAsInt() < 18);
        JsonObject memberType = new JsonObject();
        memberType.addProperty("key", str(account, "memberType"));
        out.add("memberType", memberType);
        Reply reply = json(out);
        reply.headers.put("Set-Cookie", "ACCESS_TOKEN=" + token + "; Path=/");
        return reply;
    }

    private Reply logout(Req req) {
        if (req.token != null) sessions.remove(req.token);
        Reply reply = empty();
        reply.headers.put("Set-Cookie", "ACCESS_TOKEN=; Path=/; Max-Age=0");
        return reply;
    }

    private Reply checkMemberId(String memberId) {
        JsonObject out = new JsonObject();
        out.addProperty("available", memberId != null && !memberId.isBlank() && account(memberId) == null);
        return json(out);
    }

    /** Sign-up needs a free id and a phone verification confirmed for that number. */
    private Reply signUp(Req req) {
        String memberId = str(req.json, "memberId");
        if (memberId.isBlank() || account(memberId) != null) return error(409, "DUPLICATE_MEMBER_ID", "The id is already in use.");
        if (!verifiedIds.containsKey(str(req.json, "verificationId"))) return error(400, "PHONE_NOT_VERIFIED", "The phone number is not verified.");
        JsonObject account = new JsonObject();
        account.addProperty("memberNo", nextNo.incrementAndGet());
        account.addProperty("memberId", memberId);
        account.addProperty("password", str(req.json, "password"));
        account.addProperty("memberName", str(req.json, "name"));
        account.addProperty("email", str(req.json, "email"));
        account.addProperty("phoneNumber", str(req.json, "phoneNumber"));
        account.addProperty("memberType", "PERSONAL");
        account.addProperty("age", 20);
        accounts.add(account);
        return empty();
    }

    /** The code is printed on the server's console, standing in for the text message. */
    private Reply phoneSend(Req req) {
        String phone = str(req.json, "phoneNumber");
        if (!phone.matches("01\\d{8,9}")) return error(400, "INVALID_PHONE_NUMBER", "The phone number is not valid.");
        String code = String.format(Locale.ROOT, "%06d", Math.abs(phone.hashCode() + nextNo.incrementAndGet()) % 1000000);
        phoneCodes.put(phone, new String[] {UUID.randomUUID().toString(), code});
        System.out.println("TellaniaServer: verification code for " + phone + " is " + code);
        return empty();
    }

    /** The verification code most recently sent to a number (what the text message would carry). */
    // part login: captcha
    /** member type -> failed logins since its last successful one */
    private final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();
    // part search: member -> where the suit notices go ("1" or "2", the suit selector's choice)
    public final Map<String, String> suitSync = new ConcurrentHashMap<>();
    // part search: member -> the work preferences the onboarding's profile setup saved
    public final Map<String, JsonObject> workPreferences = new ConcurrentHashMap<>();
    /** captcha key -> the characters its picture shows */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();

    private boolean captchaRequired(String memberType) {
        return failedLogins.getOrDefault(memberType, 0) >= 3;
    }

    /** A new captcha: its key and the path of its picture; the answer is kept for the login. */
    private Reply captcha(Req req) {
        String key = UUID.randomUUID().toString();
        captchas.put(key, key.substring(0, 6).toUpperCase(Locale.ROOT));
        JsonObject out = new JsonObject();
        out.addProperty("captchaKey", key);
        out.addProperty("accessPath", "captcha/" + key + ".png");
        return json(out);
    }

    /** The characters the captcha key's picture shows. */
    public String captchaText(String key) {
        return captchas.get(key);
    }

    public String sentCode(String phone) {
        String[] sent = phoneCodes.get(phone);
        return sent == null ? null : sent[1];
    }

    private Reply phoneConfirm(Req req) {
        // The app sends the number formatted (010-1234-5678); it was sent the code as digits.
        String[] sent = phoneCodes.get(str(req.json, "phoneNumber").replaceAll("\\D", ""));
        if (sent == null || !sent[1].equals(str(req.json, "verificationCode"))) {
            return error(400, "VERIFICATION_FAILED", "The code does not match.");
        }
        verifiedIds.put(sent[0], true);
        JsonObject out = new JsonObject();
        out.addProperty("id", sent[0]);
        return json(out);
    }

    // compose (J7 sign-up): an e-mail that an account already has is refused.
    private Reply memberRestriction(String email) {
        for (JsonElement e : accounts) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email)) return error(409, "DUPLICATE_EMAIL", "The e-mail is already in use.");
        }
        JsonObject type = new JsonObject();
        type.addProperty("key", "NONE");
        type.addProperty("value", 0);
        type.addProperty("description", "");
        JsonObject out = new JsonObject();
        out.add("useRestrictionType", type);
        return json(out);
    }

    /** The caller's label for a known number (app.json's callerIndications); no content for any other. */
    private Reply callerIndication(String number) {
        JsonElement known = app.getAsJsonObject("callerIndications").get(number);
        if (known == null) return new Reply(204, "application/json; charset=utf-8", "");
        JsonObject body = known.getAsJsonObject().deepCopy();
        body.addProperty("success", true);
        return json(body);
    }

    private Reply favoriteMenu(Req req) {
        String ids = favoriteMenus.getOrDefault(owner(req), "");
        // The member's menus in the member's order (FavoriteMenuData reads "favoriteMenu").
        JsonArray list = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonElement e : app.getAsJsonArray("menus")) {
                for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child")) {
                    JsonObject menu = c.getAsJsonObject();
                    if (menu.get("id").getAsString().equals(id.trim())) list.add(menu);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("favoriteMenu", list);
        out.addProperty("menuIds", ids);
        return json(out);
    }

    private Reply autoWords(String keyword) {
        JsonArray words = new JsonArray();
        JsonArray items = new JsonArray();
        String k = keyword.toLowerCase(Locale.ROOT);
        for (JsonElement e : jobs) {
            JsonObject job = e.getAsJsonObject();
            for (String field : new String[] {"partName", "companyName", "recruitTitle"}) {
                String value = str(job, field);
                if (!k.isEmpty() && value.toLowerCase(Locale.ROOT).contains(k) && !words.contains(new com.google.gson.JsonPrimitive(value))) {
                    words.add(value);
                    JsonObject item = new JsonObject();
                    item.addProperty("keyword", value);
                    item.addProperty("type", field.equals("companyName") ? "CPN" : "WRK");
                    items.add(item);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("keywords", words);
        out.add("items", items);
        return json(out);
    }

    private Reply bestKeywords() {
        JsonObject out = new JsonObject();
        out.add("keywords", app.get("bestKeywords"));
        out.add("items", app.get("bestKeywords"));
        return json(out);
    }

    /** Job posts matching the keyword, the excluded keywords, areas, parts and work conditions. */
    JsonArray filterJobs(JsonObject condition) {
        JsonObject detail = condition.has("condition") && condition.get("condition").isJsonObject()
                ? condition.getAsJsonObject("condition") : condition;
        String keyword = detail.has("includeKeyword") && !detail.get("includeKeyword").isJsonNull()
                ? detail.get("includeKeyword").getAsString().toLowerCase(Locale.ROOT) : "";
        JsonArray result = new JsonArray();
        for (JsonElement e : jobs) {
            JsonObject job = e.getAsJsonObject();
            String text = (str(job, "recruitTitle") + " " + str(job, "companyName") + " " + str(job, "partName")).toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && !text.contains(keyword)) continue;
            if (anyMatch(detail, "excludeKeywords", null, text)) continue;
            if (!inAreas(detail, job)) continue;
            if (!allowed(detail, "parts", "code", str(job, "partCode"))) continue;
            if (!allowed(detail, "workPeriodTypes", "key", str(job, "workPeriodType"))) continue;
            if (!allowed(detail, "workWeekTypes", "key", str(job, "workWeekType"))) continue;
            result.add(job);
        }
        return result;
    }

    /** True when the condition names no areas, or one whose si (and gu, dong where given) is the post's. */
    private static boolean inAreas(JsonObject detail, JsonObject job) {
        JsonElement list = detail.get("areas");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) return true;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject area = e.getAsJsonObject();
            boolean match = true;
            for (String level : new String[] {"si", "gu", "dong"}) {
                String want = str(area, level);
                if (!want.isEmpty() && !want.equals(str(job, level))) match = false;
            }
            if (match) return true;
        }
        return false;
    }

    /** True when the condition names no values under key, or names value. */
    private static boolean allowed(JsonObject detail, String key, String field, String value) {
        JsonElement list = detail.get(key);
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) return true;
        for (JsonElement e : list.getAsJsonArray()) {
            String v = e.isJsonObject() ? str(e.getAsJsonObject(), field) : e.getAsString();
            if (v.equals(value)) return true;
        }
        return false;
    }

    private static boolean anyMatch(JsonObject detail, String key, String field, String text) {
        JsonElement list = detail.get(key);
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray()) {
            if (!e.getAsString().isEmpty() && text.contains(e.getAsString().toLowerCase(Locale.ROOT))) return true;
        }
        return false;
    }

    private Reply conditionSearch(JsonObject body) {
        JsonArray found = filterJobs(body);
        JsonObject out = new JsonObject();
        out.add("collection", found);
        out.addProperty("listSectionType", "NORMAL_ALL");
        out.addProperty("totalCount", found.size());
        return json(out);
    }

    /** Map search: the matching posts grouped into one marker per place. */
    private Reply mapSearch(JsonObject body) {
        Map<String, JsonObject> markers = new LinkedHashMap<>();
        for (JsonElement e : filterJobs(body)) {
            JsonObject job = e.getAsJsonObject();
            String place = job.get("latitude").getAsString() + "," + job.get("longitude").getAsString();
            JsonObject marker = markers.computeIfAbsent(place, k -> {
                JsonObject mk = new JsonObject();
                mk.addProperty("lat", job.get("latitude").getAsDouble());
                mk.addProperty("lng", job.get("longitude").getAsDouble());
                mk.add("recruitList", new JsonArray());
                return mk;
            });
            marker.getAsJsonArray("recruitList").add(job.get("recruitNo"));
            marker.addProperty("count", marker.getAsJsonArray("recruitList").size());
        }
        JsonArray list = new JsonArray();
        int total = 0;
        for (JsonObject marker : markers.values()) {
            list.add(marker);
            total += marker.get("count").getAsInt();
        }
        JsonObject out = new JsonObject();
        out.add("markerItem", list);
        out.addProperty("totalCount", total);
        return json(out);
    }

    /** The keyword search result page that the app opens on the web domain. */
    private Reply webSearch(String keyword) {
        JsonObject condition = new JsonObject();
        condition.addProperty("includeKeyword", keyword);
        StringBuilder html = new StringBuilder("<html><body><h1>Search: ").append(escape(keyword)).append("</h1><ul>");
        for (JsonElement e : filterJobs(condition)) {
            JsonObject job = e.getAsJsonObject();
            html.append("<li>").append(escape(str(job, "recruitTitle"))).append(" - ").append(escape(str(job, "companyName"))).append("</li>");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Reply codeList(String kind) {
        JsonObject out = new JsonObject();
        out.add("items", codes.get(kind));
        // part search (J11): also under its own key, where the code picker's SearchConditions reads it
        out.add(kind, codes.get(kind));
        return json(out);
    }

    /** Each list's name and its URL here, the latest version folder's winning: {"CITY": ".../versioning/v20250601_000000/CITY.json", ...}. */
    private Reply versionInfo() {
        JsonObject out = new JsonObject();
        File[] versions = versioning.listFiles(File::isDirectory);
        if (versions != null) {
            Arrays.sort(versions);
            for (File version : versions) {
                File[] lists = version.listFiles((dir, name) -> name.endsWith(".json"));
                if (lists == null) continue;
                Arrays.sort(lists);
                for (File list : lists) {
                    out.addProperty(list.getName().replaceFirst("\\.json$", ""),
                            "http://127.0.0.1:" + port() + "/versioning/" + version.getName() + "/" + list.getName());
                }
            }
        }
        return json(out);
    }

    /** One code list as its data file holds it. */
    private Reply codeListFile(String path) {
        File file = new File(versioning, path);
        if (!file.isFile()) return error(404, "NOT_FOUND", "GET versioning/" + path);
        try {
            return new Reply(200, "application/json; charset=utf-8", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return error(500, "READ_FAILED", e.getMessage());
        }
    }

    private Reply codeMap() {
        JsonObject out = new JsonObject();
        out.add("items", codes.get("area"));
        out.add("parts", codes.get("part"));
        // part "search": every code list under its own key (the detail search's SearchConditions)
        codes.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return json(out);
    }

    private JsonObject job(int recruitNo) {
        for (JsonElement e : jobs) {
            if (e.getAsJsonObject().get("recruitNo").getAsInt() == recruitNo) return e.getAsJsonObject();
        }
        return null;
    }

    private Reply scrap(Req req) {
        int recruitNo = req.json.get("recruitNo").getAsInt();
        JsonObject job = job(recruitNo);
        if (job == null) return error(404, "RECRUIT_NOT_FOUND", "No such job post.");
        JsonArray saved = scraps.computeIfAbsent(owner(req), k -> new JsonArray());
        saved.remove(job.get("recruitNo"));
        if (req.json.get("isScrap").getAsBoolean()) saved.add(job.get("recruitNo"));
        JsonObject out = new JsonObject();
        out.addProperty("resultCode", 0);
        out.addProperty("corpName", str(job, "companyName"));
        JsonArray parts = new JsonArray();
        parts.add(str(job, "partName"));
        out.add("partName", parts);
        out.addProperty("scrapCount", saved.size());
        return json(out);
    }

    private Reply addInterest(Req req) {
        if (req.member == null) return error(401, "LOGIN_REQUIRED", "Login is required.");
        JsonArray saved = interestCorps.computeIfAbsent(req.member, k -> new JsonArray());
        JsonElement corp = req.json.get("corporationNo");
        if (!saved.contains(corp)) saved.add(corp);
        JsonObject out = new JsonObject();
        out.addProperty("count", saved.size());
        out.addProperty("resultCode", 1);
        return json(out);
    }

    private Reply deleteInterest(Req req) {
        if (req.member == null) return error(401, "LOGIN_REQUIRED", "Login is required.");
        JsonArray saved = interestCorps.computeIfAbsent(req.member, k -> new JsonArray());
        int removed = 0;
        for (JsonElement corp : req.json.getAsJsonArray("corporationNos")) {
            if (saved.remove(corp)) removed++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("deletedCount", removed);
        out.addProperty("isSuccess", true);
        return json(out);
    }

    private Reply interestFolders(Req req) {
        JsonObject folder = new JsonObject();
        folder.addProperty("folderNo", 1);
        folder.addProperty("folderName", "Interest companies");
        folder.add("corporationNos", interestCorps.getOrDefault(owner(req), new JsonArray()));
        JsonArray folders = new JsonArray();
        folders.add(folder);
        JsonObject out = new JsonObject();
        out.add("folders", folders);
        // part map: what the app reads (InterestCorpFavResponse): the member's own folders to pick
        // from; none are kept here, so a favourite goes to the default folder at once
        out.addProperty("resultCode", 1);
        out.add("items", new JsonArray());
        return json(out);
    }

    private Reply saveAlarm(Req req) {
        JsonObject saved = alarms.computeIfAbsent(owner(req), k -> new JsonObject());
        JsonObject alarm = new JsonObject();
        req.form.forEach(alarm::addProperty);
        saved.add(req.form.getOrDefault("pushCategoryCode", "0"), alarm);
        return alarmInfo(req);
    }

    private Reply alarmInfo(Req req) {
        JsonArray list = new JsonArray();
        JsonObject saved = alarms.getOrDefault(owner(req), new JsonObject());
        saved.entrySet().forEach(e -> list.add(e.getValue()));
        JsonObject out = new JsonObject();
        out.add("alarms", list);
        // part search (J16): the alarm menu the settings screen lists, each switch as last saved
        JsonArray groups = app.getAsJsonArray("alarmGroups").deepCopy();
        for (JsonElement g : groups) {
            JsonObject s = saved.getAsJsonObject(str(g.getAsJsonObject(), "code"));
            if (s != null) g.getAsJsonObject().addProperty("isOn", parseIntOr(str(s, "pushStatus")));
        }
        out.add("groups", groups);
        return json(out);
    }

    // === part "search" ===

    /** Saved detail search conditions (owner/menu -> the form the app sent) and suits (owner -> suit no -> form). */
    private final Map<String, Map<String, String>> savedConditions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, String>>> savedSuits = new ConcurrentHashMap<>();

    private static JsonObject result(int code) {
        JsonObject out = new JsonObject();
        out.addProperty("ResultCode", code);
        return out;
    }

    private Map<String, Map<String, String>> suits(Req req) {
        return savedSuits.computeIfAbsent(owner(req), k -> new LinkedHashMap<>());
    }

    /** Suits a member keeps under the id (registered on the web site), per owner: code and name items. */
    public final Map<String, JsonArray> suitsUnderId = new ConcurrentHashMap<>();

    /** Where the member's suits are kept: those saved from the app and those under the id, until the
     *  suit selector's choice (configsync) puts them all on one side. */
    private Reply suitConfig(Req req) {
        JsonArray apps = new JsonArray();
        for (Map.Entry<String, Map<String, String>> e : suits(req).entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("code", e.getKey());
            item.addProperty("name", e.getValue().getOrDefault("Suit_Name", e.getValue().getOrDefault("keyword", "")));
            apps.add(item);
        }
        JsonArray ids = suitsUnderId.getOrDefault(owner(req), new JsonArray()).deepCopy();
        String choice = suitSync.getOrDefault(owner(req), "");
        if (choice.equals("1")) {
            apps.addAll(ids);
            ids = new JsonArray();
        } else if (choice.equals("2")) {
            ids.addAll(apps);
            apps = new JsonArray();
        }
        JsonObject out = result(1);
        out.addProperty("count", apps.size() + ids.size());
        out.add("type_apps", apps);
        out.add("type_ids", ids);
        return json(out);
    }

    /** A suit is saved under its number (a new one, Suit_No 0, gets the next number). */
    private Reply suitSave(Req req) {
        Map<String, Map<String, String>> mine = suits(req);
        String no = req.form.getOrDefault("Suit_No", req.form.getOrDefault("keyword", ""));
        if (no.isEmpty() || no.equals("0")) no = String.valueOf(nextNo.incrementAndGet());
        mine.put(no, new HashMap<>(req.form));
        JsonObject out = result(0);
        out.addProperty("suit_no", Integer.parseInt(no));
        out.addProperty("count", mine.size());
        return json(out);
    }

    /** The condition form (comma-separated codes) as the job filter's condition. */
    private JsonObject condition(Map<String, String> form) {
        JsonObject c = new JsonObject();
        c.addProperty("includeKeyword", form.getOrDefault("inc_kwd", ""));
        c.add("excludeKeywords", codeArray(form.get("ept_kwd"), null));
        JsonArray areas = new JsonArray();
        for (JsonElement code : codeArray(form.get("area"), null)) {
            JsonObject area = new JsonObject();
            area.addProperty(areaLevel(codes.get("area"), code.getAsString(), 0), code.getAsString());
            areas.add(area);
        }
        c.add("areas", areas);
        c.add("parts", codeArray(form.get("part"), "code"));
        c.add("workPeriodTypes", codeArray(form.get("dterm"), "key"));
        c.add("workWeekTypes", codeArray(form.get("dweek"), "key"));
        return c;
    }

    /** si, gu or dong: how deep the code stands in the area tree. */
    private static String areaLevel(JsonElement list, String code, int depth) {
        String[] levels = {"si", "gu", "dong"};
        if (list != null && list.isJsonArray() && depth < levels.length) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (str(e.getAsJsonObject(), "code").equals(code)) return levels[depth];
                String inner = areaLevel(e.getAsJsonObject().get("items"), code, depth + 1);
                if (inner != null) return inner;
            }
        }
        return depth == 0 ? "si" : null;
    }

    private static JsonArray codeArray(String codes, String field) {
        JsonArray list = new JsonArray();
        if (codes == null) return list;
        for (String code : codes.split(",")) {
            if (code.isBlank()) continue;
            if (field == null) {
                list.add(code.trim());
            } else {
                JsonObject o = new JsonObject();
                o.addProperty(field, code.trim());
                list.add(o);
            }
        }
        return list;
    }

    /** The saved form as the app's AudienceTarget: code lists with their names from codes.json. */
    private JsonObject audience(Map<String, String> form) {
        JsonObject out = result(0);
        Map<String, String> f = form == null ? new HashMap<>() : form;
        String[][] lists = {{"area", "area"}, {"part", "part"}, {"dterm", "dutyterm"}, {"dweek", "dutyweek"}, {"dtime", "dutytime"}, {"empmnt", "empmnt"}};
        for (String[] l : lists) {
            JsonArray items = new JsonArray();
            for (JsonElement code : codeArray(f.get(l[0]), null)) {
                JsonObject item = new JsonObject();
                item.addProperty("code", code.getAsString());
                item.addProperty("name", codeName(codes.get(l[1]), code.getAsString()));
                items.add(item);
            }
            out.add(l[0], items);
        }
        for (String key : new String[] {"inc_kwd", "ept_kwd", "age", "age_exp", "gender", "gender_exp", "dtime_start", "dtime_end", "dweek_custom", "dweek_exp", "dtime_exp", "area_group", "barReadStat"}) {
            if (f.containsKey(key)) out.addProperty(key, f.get(key));
        }
        if (f.containsKey("Suit_Name")) out.addProperty("suitName", f.get("Suit_Name"));
        return out;
    }

    private static String codeName(JsonElement list, String code) {
        if (list == null || !list.isJsonArray()) return code;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "code").equals(code)) return str(o, "name");
            String inner = o.has("items") ? codeName(o.get("items"), code) : code;
            if (!inner.equals(code)) return inner;
        }
        return code;
    }

    /** Related keywords: the part and company names of the posts that name either recent keyword. */
    private Reply suitableKeywords(String first, String second) {
        JsonArray items = new JsonArray();
        for (String keyword : new String[] {first, second}) {
            if (keyword.isBlank()) continue;
            JsonObject condition = new JsonObject();
            condition.addProperty("includeKeyword", keyword);
            for (JsonElement e : filterJobs(condition)) {
                for (String field : new String[] {"partName", "companyName"}) {
                    com.google.gson.JsonPrimitive value = new com.google.gson.JsonPrimitive(str(e.getAsJsonObject(), field));
                    if (!items.contains(value) && !value.getAsString().equalsIgnoreCase(keyword)) items.add(value);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return json(out);
    }

    /** Chat REST: the member's talents and chat alarm switch, user info and the chat access token. */
    private Reply chat(Req req, String lower) {
        if (req.member == null) return error(401, "LOGIN_REQUIRED", "Login is required.");
        JsonObject out = new JsonObject();
        out.addProperty("resultCode", 0);
        JsonObject account = account(req.member);
        switch (lower) {
            case "api/app/chat/talent-list":
                out.addProperty("resultType", 1);
                out.addProperty("alarm_Stat", chatAlarm(req.member));
                out.add("items", account.has("talents") ? account.get("talents") : new JsonArray());
                return json(out);
            case "api/app/userinfo":
                out.addProperty("resultMessage", str(account, "memberName"));
                return json(out);
            case "api/app/chat/alarmsave": {
                String stat = req.form.getOrDefault("alarm_Stat", req.form.getOrDefault("alarmStat", "0"));
                chatAlarms.put(req.member, parseIntOr(stat));
                out.addProperty("alarm_Stat", chatAlarm(req.member));
                return json(out);
            }
            case "api/app/chat/accesstoken": {
                // chat (part chat): a JWT-shaped chat token; its payload names the member (MemberSeq) and when it expires
                JsonObject payload = new JsonObject();
                payload.addProperty("TokenType", "Access");
                payload.addProperty("MemberSeq", account.get("memberNo").getAsString());
                payload.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
                Base64.Encoder b64 = Base64.getEncoder();
                String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                        + b64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID();
                sessions.put(token, req.member);
                out.addProperty("accessToken", token);
                return json(out);
            }
            case "api/app/talent/registcheck":
                // chat (part chat): 1 when the member has registered a talent
                out.addProperty("resultCode", account.has("talents") && account.getAsJsonArray("talents").size() > 0 ? 1 : 0);
                return json(out);
            case "api/app/chat/talent-info": {
                JsonObject group = chatGroup(req.form.getOrDefault("groupID", ""), account.get("memberNo").getAsString());
                if (group == null) return error(404, "GROUP_NOT_FOUND", "No such chat group.");
                out.addProperty("talent_No", group.get("talentNo").getAsInt());
                out.addProperty("talent_Title", str(group, "talentTitle"));
                out.addProperty("isSeller", false);
                out.addProperty("talent_Stat_Code", "OPEN");
                // the other side of the room: WITHDRAWAL once a member has left it
                out.addProperty("person_Stat_Code", group.has("left") ? "WITHDRAWAL" : "LIVE");
                out.add("items", new JsonArray());
                return json(out);
            }
            default:
                return error(404, "NOT_FOUND", req.path);
        }
    }

    private int chatAlarm(String member) {
        return chatAlarms.getOrDefault(member, 1);
    }

    // === part map: companies around a coordinate (the interest-company map) ===

    /** Metres between two coordinates (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double num(Map<String, String> query, String key) {
        try {
            return Double.parseDouble(query.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The companies of the job posts within mapR metres of (mapLat, mapLng), each with its posts. */
    private Map<String, JsonObject> companiesAround(Req req) {
        double lat = num(req.query, "mapLat");
        double lng = num(req.query, "mapLng");
        double radius = num(req.query, "mapR");
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonElement e : jobs) {
            JsonObject job = e.getAsJsonObject();
            double jobLat = job.get("latitude").getAsDouble();
            double jobLng = job.get("longitude").getAsDouble();
            if (distance(lat, lng, jobLat, jobLng) > radius) continue;
            JsonObject corp = found.computeIfAbsent(str(job, "companyId"), id -> {
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("name", str(job, "companyName"));
                c.addProperty("part", str(job, "partCode"));
                c.addProperty("lat", jobLat);
                c.addProperty("lng", jobLng);
                c.addProperty("url", "recruit/corporation/" + id);
                c.add("recruitList", new JsonArray());
                return c;
            });
            corp.getAsJsonArray("recruitList").add(str(job, "recruitNo"));
        }
        return found;
    }

    private Reply interestCorpPins(Req req) {
        JsonArray pins = new JsonArray();
        companiesAround(req).values().forEach(pins::add);
        JsonObject out = new JsonObject();
        out.add("markerItem", pins);
        out.addProperty("totalCount", pins.size());
        out.add("conditions", new JsonArray());
        return json(out);
    }

    /** One page of the companies around, nearest to the user first, each marked when it is an interest company. */
    private Reply interestCorpList(Req req) {
        JsonArray interest = interestCorps.getOrDefault(owner(req), new JsonArray());
        double myLat = num(req.query, "userNowMapLat");
        double myLng = num(req.query, "userNowMapLng");
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonObject corp : companiesAround(req).values()) {
            JsonObject item = new JsonObject();
            item.addProperty("companyId", str(corp, "id"));
            item.addProperty("name", str(corp, "name"));
            item.addProperty("url", str(corp, "url"));
            item.addProperty("count", String.valueOf(corp.getAsJsonArray("recruitList").size()));
            item.addProperty("isFav", interest.contains(new com.google.gson.JsonPrimitive(Integer.parseInt(str(corp, "id")))));
            item.addProperty("distance", String.valueOf(Math.round(distance(myLat, myLng, corp.get("lat").getAsDouble(), corp.get("lng").getAsDouble()))));
            items.add(item);
        }
        items.sort(java.util.Comparator.comparingLong(i -> Long.parseLong(i.get("distance").getAsString())));
        int limit = (int) Math.max(1, num(req.query, "limit"));
        int page = (int) Math.max(1, num(req.query, "page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) list.add(items.get(i));
        JsonObject out = new JsonObject();
        out.add("items", list);
        out.addProperty("totalCount", items.size());
        return json(out);
    }

    /**
     * The talent areas (app.json's talentAreas) within radius metres of (lat, lng) as the people
     * map's bubbles, with their open and total resume counts summed up for the area shown.
     */
    private Reply talentsAround(JsonObject body) {
        double lat = body.get("lat").getAsDouble();
        double lng = body.get("lng").getAsDouble();
        double radius = body.get("radius").getAsDouble();
        JsonArray bubbles = new JsonArray();
        int open = 0;
        int total = 0;
        for (JsonElement e : app.getAsJsonArray("talentAreas")) {
            JsonObject area = e.getAsJsonObject();
            if (distance(lat, lng, area.get("lat").getAsDouble(), area.get("lon").getAsDouble()) > radius) continue;
            JsonObject bubble = area.deepCopy();
            bubble.addProperty("resumeListUrl", "resume/list?areaCode=" + str(area, "areaCode"));
            bubbles.add(bubble);
            open += area.get("resumeOpenCount").getAsInt();
            total += area.get("resumeTotalCount").getAsInt();
        }
        JsonObject out = new JsonObject();
        out.addProperty("areaName", bubbles.size() > 0 ? str(bubbles.get(0).getAsJsonObject(), "areaName") : "");
        out.addProperty("resumeOpenCount", open);
        out.addProperty("resumeTotalCount", total);
        out.add("areaBubbleList", bubbles);
        return json(out);
    }

    // === chat groups (part chat) ===

    /** The member's group ids, a group as the group service keeps it, its members on entering, leaving it. */
    private Reply chatGroups(Req req) {
        if (req.member == null) return error(401, "LOGIN_REQUIRED", "Login is required.");
        String me = account(req.member).get("memberNo").getAsString();
        String[] parts = req.path.split("/");
        String name = URLDecoder.decode(parts[2], StandardCharsets.UTF_8);
        JsonObject out = new JsonObject();
        if (name.equals("my-groups")) {
            JsonArray ids = new JsonArray();
            for (JsonElement e : chat.getAsJsonArray("groups")) {
                if (chatMember(e.getAsJsonObject(), me) != null) ids.add(str(e.getAsJsonObject(), "groupId"));
            }
            out.addProperty("resultType", 1);
            out.add("groupIds", ids);
            return json(out);
        }
        JsonObject group = chatGroup(name, me);
        if (group == null) return error(404, "GROUP_NOT_FOUND", "No such chat group.");
        if (parts.length > 3 && parts[3].equals("enter-room")) {
            JsonArray members = new JsonArray();
            for (JsonElement e : group.getAsJsonArray("members")) {
                JsonObject member = e.getAsJsonObject().deepCopy();
                member.addProperty("groupId", str(group, "groupId"));
                members.add(member);
            }
            out.add("data", members);
            return json(out);
        }
        // Leaving takes the member out of the group, so its groups no longer list it; the hub tells the room.
        if (parts.length > 3 && parts[3].equals("leave")) leaveChatGroup(group, me);
        JsonObject dto = new JsonObject();
        dto.addProperty("groupId", str(group, "groupId"));
        dto.add("chatGroupSeq", group.get("chatGroupSeq"));
        dto.addProperty("createDate", str(group, "createDate"));
        JsonArray members = new JsonArray();
        for (JsonElement e : group.getAsJsonArray("members")) {
            JsonObject member = new JsonObject();
            member.addProperty("memberSeq", e.getAsJsonObject().get("memberSeq").getAsInt());
            member.addProperty("memberId", str(e.getAsJsonObject(), "memberNo"));
            members.add(member);
        }
        dto.add("chatGroupMembers", members);
        out.add("data", dto);
        return json(out);
    }

    /** The group that id names for member me: its group id, or for a one-to-one group ("a|b") the other member. */
    JsonObject chatGroup(String id, String me) {
        for (JsonElement e : chat.getAsJsonArray("groups")) {
            JsonObject group = e.getAsJsonObject();
            String groupId = str(group, "groupId");
            if (chatMember(group, me) == null) continue;
            if (groupId.equals(id)) return group;
            if (!id.equals(me) && groupId.contains("|") && Arrays.asList(groupId.split("\\|")).contains(id)) return group;
        }
        return null;
    }

    /** Member (number) me leaves the group: kept among its members who left, the hub tells the room. */
    void leaveChatGroup(JsonObject group, String me) {
        JsonObject member = chatMember(group, me);
        if (member == null) return;
        group.getAsJsonArray("members").remove(member);
        if (!group.has("left")) group.add("left", new JsonArray());
        group.getAsJsonArray("left").add(member);
        hub.left(group, member);
    }

    /** The chat groups member (number) me belongs to. */
    java.util.List<JsonObject> chatGroupsOf(String me) {
        java.util.List<JsonObject> groups = new java.util.ArrayList<>();
        for (JsonElement e : chat.getAsJsonArray("groups")) {
            if (chatMember(e.getAsJsonObject(), me) != null) groups.add(e.getAsJsonObject());
        }
        return groups;
    }

    /** The member number of a chat (or session) token, or null. */
    String chatMemberNo(String token) {
        String memberId = sessions.get(token);
        JsonObject account = memberId == null ? null : account(memberId);
        return account == null ? null : account.get("memberNo").getAsString();
    }

    /** SignalR negotiate: a connection id for the hub, reached over WebSockets at the same URL. */
    private Reply chatNegotiate(Req req) {
        if (req.member == null) return error(401, "LOGIN_REQUIRED", "Login is required.");
        String id = UUID.randomUUID().toString();
        JsonObject transport = new JsonObject();
        transport.addProperty("transport", "WebSockets");
        JsonArray formats = new JsonArray();
        formats.add("Text");
        transport.add("transferFormats", formats);
        JsonArray transports = new JsonArray();
        transports.add(transport);
        JsonObject out = new JsonObject();
        out.addProperty("negotiateVersion", 1);
        out.addProperty("connectionId", id);
        out.addProperty("connectionToken", id);
        out.add("availableTransports", transports);
        return json(out);
    }

    private static JsonObject chatMember(JsonObject group, String memberNo) {
        for (JsonElement e : group.getAsJsonArray("members")) {
            if (str(e.getAsJsonObject(), "memberNo").equals(memberNo)) return e.getAsJsonObject();
        }
        return null;
    }
}
