/*
 * Stand-in for the app's backend API server (the real one cannot be had): one small HTTP server on
 * loopback (the JDK's com.sun.net.httpserver, JSON with Gson). It serves every call of the app's
 * RequestClient (server list with the special mcc/region/language/lang lists, cloud config with the
 * reward seconds and the newest version, user id and token, normal reward with its cooldown, VIP
 * video check with its daily limit, white-user check, new-location request) and computes each
 * answer from the request and its own state. Its data (server groups, lists, settings) comes from
 * api_data.json next to this file on the classpath, or from a file given on the command line. It
 * also listens on each profile's port, so the app's TCP ping of a profile reaches something.
 *
 * Run: java com.free.vpn.stubserver.ApiServer [port (default 18765)] [data file]
 */
package com.free.vpn.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replies are {"code", "msg", "data", "time"}; code 0 is success, "time" is the server's clock in
 * ms. Users are kept by the "deviceId" of the request body, and so are their reward counts.
 */
public class ApiServer {

    public static final int DEFAULT_PORT = 18765;
    /** Classpath path of the data file the server ships. */
    public static final String DATA_RESOURCE = "/com/free/vpn/stubserver/api_data.json";

    // Paths, the same as the app's ApiEndpoints.
    public static final String SERVER_LIST = "/api/servers";
    public static final String CLOUD_CONFIG = "/api/config";
    public static final String USER = "/api/user";
    public static final String REWARD_NORMAL = "/api/reward/normal";
    public static final String VIP_VIDEO_CHECK = "/api/reward/video";
    public static final String WHITE_USER = "/api/user/white";
    public static final String REQUEST_NEW_LOCATION = "/api/location/request";
    /** GETs for a test or a person: the recorded new-location requests, the known users. */

    public static final int CODE_OK = 0;
    public static final int CODE_BAD_REQUEST = 1;
    public static final int CODE_NOT_WHITE_USER = 6;
    public static final int CODE_COOLDOWN = 7;
    public static final int CODE_DAILY_LIMIT = 8;
    public static final int CODE_NOT_WATCHED = 9;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private final List<ServerSocket> pingSockets = new ArrayList<>();

    // Settings, first from the data file.
    private JsonArray serverGroups;
    private List<String> specialMcc;
    private List<String> specialRegion;
    private List<String> specialLanguage;
    private List<String> specialLang;
    private final Set<String> whiteUsers = new HashSet<>();
    private int rewardNormalSec;
    private int rewardVideoSec;
    private int latestVersionCode;
    private int normalCooldownSec;
    private int normalDailyLimit;
    private int vipDailyLimit;
    private final Clock clock = Clock.systemDefaultZone();

    // State.
    private final Map<String, String[]> users = new LinkedHashMap<>();
    private final Map<String, DayCount> normalRewards = new HashMap<>();
    private final Map<String, DayCount> videoRewards = new HashMap<>();
    private final List<JsonObject> locationRequests = new ArrayList<>();
    private int nextUid = 100001;

    /** Rewards of one device on one day, and the time of its last normal reward. */
    private static class DayCount {
        LocalDate day;
        int count;
        long lastMillis = Long.MIN_VALUE / 2;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ApiServer server = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("ApiServer listening on http://127.0.0.1:" + server.getPort());
    }

    /** Starts on 127.0.0.1:port with the data file from the classpath. */
    public static ApiServer start(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(DATA_RESOURCE)) {
            if (in == null) {
                throw new IOException("missing classpath resource " + DATA_RESOURCE);
            }
            return start(port, new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /** Starts on 127.0.0.1:port with the data file at dataPath. */
    public static ApiServer start(int port, String dataPath) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            return start(port, reader);
        }
    }

    private static ApiServer start(int port, Reader data) throws IOException {
        ApiServer server = new ApiServer();
        server.load(JsonParser.parseReader(data).getAsJsonObject());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        server.openPingPorts();
        return server;
    }

    public void stop() {
        http.stop(0);
        for (ServerSocket socket : pingSockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        pingSockets.clear();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    private void load(JsonObject data) {
        JsonObject config = data.getAsJsonObject("config");
        rewardNormalSec = config.get("rewardNormalSec").getAsInt();
        rewardVideoSec = config.get("rewardVideoSec").getAsInt();
        latestVersionCode = config.get("latestVersionCode").getAsInt();
        normalCooldownSec = data.get("normalCooldownSec").getAsInt();
        normalDailyLimit = data.get("normalDailyLimit").getAsInt();
        vipDailyLimit = data.get("vipDailyLimit").getAsInt();
        serverGroups = data.getAsJsonArray("serverGroups");
        specialMcc = strings(data.getAsJsonArray("specialMcc"));
        specialRegion = strings(data.getAsJsonArray("specialRegion"));
        specialLanguage = strings(data.getAsJsonArray("specialLanguage"));
        specialLang = strings(data.getAsJsonArray("specialLang"));
        whiteUsers.addAll(strings(data.getAsJsonArray("whiteUsers")));
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    /**
     * One listening socket per profile port that accepts and closes at once; a port already in use
     * is left to whatever listens there.
     */
    private void openPingPorts() {
        Set<Integer> ports = new HashSet<>();
        for (JsonElement group : serverGroups) {
            for (JsonElement profile : group.getAsJsonObject().getAsJsonArray("profiles")) {
                ports.add(profile.getAsJsonObject().get("port").getAsInt());
            }
        }
        for (int port : ports) {
            final ServerSocket socket;
            try {
                socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                System.err.println("ApiServer: ping port " + port + " not opened: " + e.getMessage());
                continue;
            }
            pingSockets.add(socket);
            Thread accept = new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket s = socket.accept()) {
                        // a connect is all a ping needs
                    } catch (IOException ignored) {
                    }
                }
            }, "ApiServer-ping-" + port);
            accept.setDaemon(true);
            accept.start();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        JsonObject reply;
        int status = 200;
        synchronized (this) {
            JsonObject body;
            try {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (JsonParseException e) {
                body = null;
            }
            if (body == null) {
                reply = reply(CODE_BAD_REQUEST, "body is not JSON", null);
            } else {
                switch (path) {
                    case SERVER_LIST:
                        reply = serverList();
                        break;
                    case CLOUD_CONFIG:
                        reply = cloudConfig();
                        break;
                    case USER:
                        reply = user(body);
                        break;
                    case REWARD_NORMAL:
                        reply = rewardNormal(body);
                        break;
                    case VIP_VIDEO_CHECK:
                        reply = vipVideoCheck(body);
                        break;
                    case WHITE_USER:
                        reply = whiteUser(body);
                        break;
                    case REQUEST_NEW_LOCATION:
                        reply = newLocation(body);
                        break;
                    default:
                        status = 404;
                        reply = reply(404, "no such path: " + path, null);
                        break;
                }
            }
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject reply(int code, String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", gson.toJsonTree(data));
        reply.addProperty("time", clock.millis());
        return reply;
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- answers ----

    private JsonObject serverList() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("serverGroups", serverGroups.deepCopy());
        data.put("specialMcc", specialMcc);
        data.put("specialRegion", specialRegion);
        data.put("specialLanguage", specialLanguage);
        data.put("specialLang", specialLang);
        return reply(CODE_OK, "ok", data);
    }

    private JsonObject cloudConfig() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rewardNormalSec", rewardNormalSec);
        data.put("rewardVideoSec", rewardVideoSec);
        data.put("latestVersionCode", latestVersionCode);
        return reply(CODE_OK, "ok", data);
    }

    /** A device seen for the first time gets a new uid and token; later calls get the same ones. */
    private JsonObject user(JsonObject body) {
        String deviceId = text(body, "deviceId");
        if (deviceId == null || deviceId.isEmpty()) {
            return reply(CODE_BAD_REQUEST, "deviceId missing", null);
        }
        String[] user = users.get(deviceId);
        if (user == null) {
            byte[] token = new byte[16];
            random.nextBytes(token);
            StringBuilder hex = new StringBuilder();
            for (byte b : token) {
                hex.append(String.format("%02x", b));
            }
            user = new String[]{String.valueOf(nextUid++), hex.toString()};
            users.put(deviceId, user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user[0]);
        data.put("token", user[1]);
        return reply(CODE_OK, "ok", data);
    }

    private DayCount today(Map<String, DayCount> counts, String deviceId) {
        LocalDate today = LocalDate.now(clock);
        DayCount count = counts.get(deviceId);
        if (count == null) {
            count = new DayCount();
            counts.put(deviceId, count);
        }
        if (!today.equals(count.day)) {
            count.day = today;
            count.count = 0;
        }
        return count;
    }

    private long secondsToNextDay() {
        Instant next = LocalDate.now(clock).plusDays(1).atStartOfDay(clock.getZone()).toInstant();
        return (next.toEpochMilli() - clock.millis() + 999) / 1000;
    }

    /**
     * Grants rewardNormalSec, then refuses with code 7 and the cooldown left until normalCooldownSec
     * has passed; once normalDailyLimit grants were made today, code 8 with the seconds to the next
     * day.
     */
    private JsonObject rewardNormal(JsonObject body) {
        DayCount count = today(normalRewards, text(body, "deviceId"));
        Map<String, Object> data = new LinkedHashMap<>();
        if (count.count >= normalDailyLimit) {
            data.put("cooldownSeconds", secondsToNextDay());
            return reply(CODE_DAILY_LIMIT, "daily count used up", data);
        }
        long leftMillis = count.lastMillis + normalCooldownSec * 1000L - clock.millis();
        if (leftMillis > 0) {
            data.put("cooldownSeconds", (leftMillis + 999) / 1000);
            return reply(CODE_COOLDOWN, "cooldown", data);
        }
        count.count++;
        count.lastMillis = clock.millis();
        data.put("totalSeconds", rewardNormalSec);
        data.put("cooldownSeconds", normalCooldownSec);
        return reply(CODE_OK, "ok", data);
    }

    /**
     * A watched video earns rewardVideoSec up to vipDailyLimit a day; after that the answer is no,
     * with the limit.
     */
    private JsonObject vipVideoCheck(JsonObject body) {
        JsonElement watched = body.get("watched");
        if (watched == null || !watched.getAsBoolean()) {
            return reply(CODE_NOT_WATCHED, "video not watched", null);
        }
        DayCount count = today(videoRewards, text(body, "deviceId"));
        Map<String, Object> data = new LinkedHashMap<>();
        if (count.count >= vipDailyLimit) {
            data.put("canReward", false);
            data.put("timeLimit", vipDailyLimit);
        } else {
            count.count++;
            data.put("canReward", true);
            data.put("timeLimit", rewardVideoSec);
        }
        return reply(CODE_OK, "ok", data);
    }

    /** Yes (code 0, true) when the request's uid or device id is on the white-user list. */
    private JsonObject whiteUser(JsonObject body) {
        String uid = text(body, "uid");
        String deviceId = text(body, "deviceId");
        if ((uid != null && whiteUsers.contains(uid)) || (deviceId != null && whiteUsers.contains(deviceId))) {
            return reply(CODE_OK, "white user", true);
        }
        return reply(CODE_NOT_WHITE_USER, "not a white user", false);
    }

    private JsonObject newLocation(JsonObject body) {
        String want = text(body, "want");
        if (want == null || want.isEmpty()) {
            return reply(CODE_BAD_REQUEST, "want missing", null);
        }
        JsonObject request = new JsonObject();
        request.addProperty("want", want);
        request.addProperty("uid", text(body, "uid"));
        request.addProperty("deviceId", text(body, "deviceId"));
        request.addProperty("time", clock.millis());
        locationRequests.add(request);
        int sameRegion = 0;
        for (JsonObject r : locationRequests) {
            if (want.equals(r.get("want").getAsString())) {
                sameRegion++;
            }
        }
        return reply(CODE_OK, "recorded", sameRegion);
    }

    // ---- settings and state for tests in the same JVM ----

    public synchronized void setLatestVersionCode(int versionCode) {
        latestVersionCode = versionCode;
    }

    public synchronized void setRewardNormalSec(int seconds) {
        rewardNormalSec = seconds;
    }

    public synchronized void setRewardVideoSec(int seconds) {
        rewardVideoSec = seconds;
    }

    public synchronized void setVipDailyLimit(int count) {
        vipDailyLimit = count;
    }

    /** Any list may be null (the app then skips it). */
    public synchronized void setSpecialLists(List<String> mcc, List<String> region, List<String> language, List<String> lang) {
        specialMcc = mcc;
        specialRegion = region;
        specialLanguage = language;
        specialLang = lang;
    }

    /** A uid or a device id. */
    public synchronized void addWhiteUser(String uidOrDeviceId) {
        whiteUsers.add(uidOrDeviceId);
    }

    /** The regions asked for, in order. */
    public synchronized List<String> getRequestedLocations() {
        List<String> wants = new ArrayList<>();
        for (JsonObject r : locationRequests) {
            wants.add(r.get("want").getAsString());
        }
        return wants;
    }

    /** The uids given so far, in order. */
    public synchronized List<String> getUids() {
        List<String> uids = new ArrayList<>();
        for (String[] user : users.values()) {
            uids.add(user[0]);
        }
        return uids;
    }
}
