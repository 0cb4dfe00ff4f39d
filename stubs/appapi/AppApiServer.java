// Stand-in for the app's REST server (the AppApi), used by the tests and the run command.
// Answers the POST endpoints described in shared/API.md from catalogue.json and in-memory state,
// and serves the media files under /admin/uploads/media/ from the classpath (/appapi/media/).
package appapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

public class AppApiServer {

    private static final String API = "/admin/AppApi/";
    private static final String ADMIN = "/admin/";

    private final HttpServer server;
    private final JsonObject cat;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new HashMap<>();              // phone -> pending OTP
    private final Map<String, JsonObject> users = new LinkedHashMap<>();   // user id -> user
    private final Map<String, LinkedHashSet<String>> myLists = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final List<JsonObject> requests = new ArrayList<>();           // unpaid subscription requests
    private final Map<String, String> paid = new HashMap<>();              // user id -> subscription_info
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    private int nextUserId = 1;

    private AppApiServer(int port) throws IOException {
        try (InputStream in = AppApiServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json not on the classpath");
            cat = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static AppApiServer start(int port) throws IOException {
        return new AppApiServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API;
    }

    /** The only way a subscription becomes paid (nothing over HTTP pays one). */
    public synchronized void markPaid(String userId) {
        String info = "Subscription active";
        for (JsonObject r : requests) {
            if (str(r, "user_id").equals(userId)) info = str(r, "title") + " subscription active";
        }
        paid.put(userId, info);
    }

    /** The code last sent to the phone (what its SMS would read), for a test's own use; null if none. */
    public synchronized String sentOtp(String phone) {
        return otps.get(phone);
    }

    /** Form fields of the latest request to an endpoint, e.g. "get_all_media_rest_api"; empty if none. */
    public synchronized Map<String, String> lastParams(String path) {
        Map<String, String> p = lastParams.get(path);
        return p == null ? Collections.emptyMap() : new HashMap<>(p);
    }

    /**
     * Requests seen for a key. Key = the URL path without "/admin/AppApi/" for endpoints
     * (e.g. "get_home_rest_api"), else without "/admin/" (e.g. "uploads/media/video-1.mp4"),
     * else without the leading "/".
     */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String key = path.startsWith(API) ? path.substring(API.length())
                    : path.startsWith(ADMIN) ? path.substring(ADMIN.length()) : path.substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                hits.merge(key, 1, Integer::sum);
            }
            if (key.startsWith("uploads/media/")) {
                serveMedia(ex, key.substring("uploads/media/".length()));
                return;
            }
            if (!path.startsWith(API)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = parseForm(new String(body, StandardCharsets.UTF_8));
            JsonObject answer;
            synchronized (this) {
                lastParams.put(key, p);
                answer = answer(key, p);
            }
            if (answer == null) {
                send(ex, 404, "application/json", "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        InputStream in = name.isEmpty() || name.contains("/") ? null
                : AppApiServer.class.getResourceAsStream("/appapi/media/" + name);
        if (in == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data;
        try (in) {
            data = in.readAllBytes();
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".m4a") ? "audio/mp4" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
        ex.sendResponseHeaders(code, head || data.length == 0 ? -1 : data.length);
        if (head) return;
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> p = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    private JsonObject answer(String path, Map<String, String> p) {
        String user = p.getOrDefault("is_valid", "-1");
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        switch (path) {
            case "login_rest_new_api": {
                String phone = p.getOrDefault("phone", "").trim();
                if (phone.isEmpty()) return status(0);
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(phone, otp);
                // The code goes to the phone, not into the answer; this console line stands in for the SMS.
                System.out.println("SMS to " + phone + ": " + otp);
                r.addProperty("isOtp", 1);
                r.addProperty("phone", phone);
                return r;
            }
            case "verify_otp_rest_api": {
                String phone = p.getOrDefault("phone", "").trim();
                String otp = otps.get(phone);
                if (otp == null || !otp.equals(p.getOrDefault("otp", "").trim())) return status(0);
                otps.remove(phone);
                JsonObject u = userByPhone(phone);
                if (u == null) return status(2);
                JsonArray info = new JsonArray();
                info.add(u);
                r.add("info", info);
                return r;
            }
            case "create_user_rest_api": {
                String phone = p.getOrDefault("phone", "").trim();
                String first = p.getOrDefault("first_name", "").trim();
                String last = p.getOrDefault("last_name", "").trim();
                if (phone.isEmpty() || first.isEmpty() || userByPhone(phone) != null) return status(0);
                JsonObject u = new JsonObject();
                String id = String.valueOf(nextUserId++);
                u.addProperty("id", id);
                u.addProperty("first_name", first);
                u.addProperty("last_name", last);
                u.addProperty("full_name", (first + " " + last).trim());
                u.addProperty("phone", phone);
                u.addProperty("status", "1");
                users.put(id, u);
                return r;
            }
            case "get_home_rest_api": {
                String parent = p.getOrDefault("filter_category", "").trim();
                JsonArray rows = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("sub_categories")) {
                    JsonObject sub = e.getAsJsonObject();
                    if (!parent.isEmpty() && !parent.equals(str(sub, "parent_id"))) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("title", str(sub, "name"));
                    row.add("mListMedia", page(inSub(str(sub, "id")), 1, 10, user));
                    rows.add(row);
                }
                List<JsonObject> featured = new ArrayList<>();
                for (JsonObject m : media()) {
                    if (m.get("featured").getAsBoolean() && (parent.isEmpty() || parent.equals(parentOf(m)))) featured.add(m);
                }
                r.add("parent_categories", cat.get("parent_categories"));
                r.add("media_data", rows);
                r.add("featured_media", page(featured, 1, Integer.MAX_VALUE, user));
                String info = users.containsKey(user) ? paid.get(user) : null;
                r.addProperty("is_active_subscription", info == null ? 0 : 1);
                r.addProperty("subscription_info", info == null ? "" : info);
                return r;
            }
            case "get_all_media_rest_api":
                return wrapped(r, page(inSub(p.getOrDefault("filter_sub_category", "")), num(p, "page", 1), num(p, "limit", 20), user));
            case "my_list_rest_api": {
                List<JsonObject> saved = new ArrayList<>();
                for (String id : myLists.getOrDefault(user, new LinkedHashSet<>())) saved.add(mediaById(id));
                return wrapped(r, page(saved, num(p, "page", 1), num(p, "limit", 20), user));
            }
            case "get_global_rest_api": {
                String var = p.getOrDefault("var", "").toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject m : media()) {
                    if (str(m, "title").toLowerCase(Locale.ROOT).contains(var)) found.add(m);
                }
                r.add("media", page(found, 1, Integer.MAX_VALUE, user));
                return r;
            }
            case "create_favourite_rest_api":
            case "like_dislike_rest_api": {
                String id = p.getOrDefault("media_id", "");
                if (!users.containsKey(user) || mediaById(id) == null) return status(0);
                Set<String> set = path.startsWith("create")
                        ? myLists.computeIfAbsent(user, k -> new LinkedHashSet<>())
                        : likes.computeIfAbsent(user, k -> new HashSet<>());
                if (!set.remove(id)) set.add(id);
                return r;
            }
            case "get_package_rest_api":
                r.add("packages", cat.get("packages"));
                return r;
            case "create_subscription": {
                String uid = p.getOrDefault("user_id", "");
                JsonObject pkg = null;
                for (JsonElement e : cat.getAsJsonArray("packages")) {
                    if (str(e.getAsJsonObject(), "id").equals(p.getOrDefault("package", ""))) pkg = e.getAsJsonObject();
                }
                if (pkg == null || !users.containsKey(uid)) return status(0);
                JsonObject req = new JsonObject();
                req.addProperty("user_id", uid);
                req.addProperty("package", str(pkg, "id"));
                req.addProperty("title", str(pkg, "name"));
                requests.add(req);
                return r;
            }
            default:
                return null;
        }
    }

    private static JsonObject status(int s) {
        JsonObject o = new JsonObject();
        o.addProperty("status", s);
        return o;
    }

    private static JsonObject wrapped(JsonObject r, JsonArray items) {
        JsonObject inner = new JsonObject();
        inner.add("media", items);
        r.add("media", inner);
        return r;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(Map<String, String> p, String k, int def) {
        try {
            int n = Integer.parseInt(p.getOrDefault(k, "").trim());
            return n > 0 ? n : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (str(u, "phone").equals(phone)) return u;
        return null;
    }

    private List<JsonObject> media() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("media")) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject mediaById(String id) {
        for (JsonObject m : media()) if (str(m, "id").equals(id)) return m;
        return null;
    }

    private List<JsonObject> inSub(String subId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : media()) if (str(m, "cat_id").equals(subId)) l.add(m);
        return l;
    }

    private JsonObject sub(String subId) {
        for (JsonElement e : cat.getAsJsonArray("sub_categories")) {
            if (str(e.getAsJsonObject(), "id").equals(subId)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    private String parentOf(JsonObject m) {
        return str(sub(str(m, "cat_id")), "parent_id");
    }

    /** Items of page (from 1) of the given size, as the app's media objects for that user. */
    private JsonArray page(List<JsonObject> items, int page, int limit, String user) {
        JsonArray a = new JsonArray();
        long from = (long) (page - 1) * limit;
        for (long i = from; i < items.size() && i < from + limit; i++) a.add(out(items.get((int) i), user));
        return a;
    }

    private JsonObject out(JsonObject m, String user) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "image", "featured_image", "cat_id",
                "publish_date", "country_name", "time_lenght"}) o.addProperty(k, str(m, k));
        o.addProperty("cat_name", str(sub(str(m, "cat_id")), "name"));
        o.addProperty("media_url", "http://127.0.0.1:" + server.getAddress().getPort() + ADMIN + "uploads/media/" + str(m, "file"));
        String id = str(m, "id");
        o.addProperty("is_my_list", myLists.getOrDefault(user, new LinkedHashSet<>()).contains(id) ? "1" : "0");
        o.addProperty("is_liked", likes.getOrDefault(user, Collections.emptySet()).contains(id) ? "1" : "0");
        return o;
    }
}
