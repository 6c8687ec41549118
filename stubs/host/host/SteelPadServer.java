/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on loopback that answers the
 * paths of api/SteelPadApi with JSON in the shape of their beans. It keeps what the app sends (users,
 * logins ...) and answers from that and from its data file, steelpad-data.json. It also serves the plain pages
 * its data lists under "sitePages" at their paths (help, calculators, about).
 */
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SteelPadServer {

    /** One path of the API: the request's parameters in, the answer out. */
    interface Route {
        JsonObject answer(Map<String, String> params);
    }

    /** A path answered with a file instead of JSON (an image, a page): the request's parameters in, the file out. */
    interface FileRoute {
        Content answer(Map<String, String> params);
    }

    /** A file's content type and bytes. */
    static final class Content {
        final String type;
        final byte[] body;

        Content(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static SteelPadServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, FileRoute> fileRoutes = new HashMap<>();
    /** the content of the data files, and what the app has sent since the last reset */
    final JsonObject data = new JsonObject();
    /** users by cellphone */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** files the app uploaded, by the path they are served under (upload/{n}.{ext}) */
    final Map<String, byte[]> uploads = java.util.Collections.synchronizedMap(new HashMap<>());

    private SteelPadServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * The server of this class loader, started on a free port on first use; each call resets it to its
     * data files, so every test and start begins from the same content. The address stays the same.
     */
    public static synchronized SteelPadServer start() throws IOException {
        if (running == null) running = new SteelPadServer();
        running.reset();
        return running;
    }

    private synchronized void reset() {
        routes.clear();
        fileRoutes.clear();
        users.clear();
        for (String key : new java.util.ArrayList<>(data.keySet())) data.remove(key);
        load("steelpad-data.json");
        for (JsonElement user : data.getAsJsonArray("users")) {
            users.put(text(user.getAsJsonObject(), "cellphone"), user.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("sitePages")) {
            byte[] html = html(e.getAsJsonObject()).getBytes(StandardCharsets.UTF_8);
            fileRoute(text(e.getAsJsonObject(), "path"), p -> new Content("text/html; charset=utf-8", html));
        }
        route("getAdv.htm", this::getAdv);
        route("user/login4Pad.htm", this::login);
        HomeRoutes.register(this);
        AccountRoutes.register(this);
        ArticleRoutes.register(this);
        PointsRoutes.register(this);
        CommunityRoutes.register(this);
        ListingRoutes.register(this);
        MessageRoutes.register(this);
        FavoriteRoutes.register(this);
        PriceRoutes.register(this);
    }

    /** Adds a data file's members to the data (the paths of each area keep their content in a file of their own). */
    void load(String file) {
        JsonObject content = new JsonParser().parse(new InputStreamReader(
                SteelPadServer.class.getResourceAsStream(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : content.entrySet()) data.add(entry.getKey(), entry.getValue());
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    void fileRoute(String path, FileRoute route) {
        fileRoutes.put(path, route);
    }

    /** What the app's BasePresenter.BASE_URL is set to. */
    public String baseUrl() {
        return rootUrl() + "/v4/";
    }

    /** The server's root, the domain URL the app appends its page paths (/v4/help/...) to; data names it {root}. */
    public String rootUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---- paths ----

    /** Ads of one type (1 splash, 4 pop-up, 5/6/17 home ...) */
    private JsonObject getAdv(Map<String, String> p) {
        if (!p.containsKey("type")) return error("10001", "缺少参数type");
        JsonArray adv = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("adv")) {
            if (text(e.getAsJsonObject(), "type").equals(p.get("type"))) adv.add(withServer(e));
        }
        JsonObject answer = ok();
        answer.add("adv", adv);
        return answer;
    }

    /** Login with cellphone and the app's password hash; the first login of a day earns points. */
    private JsonObject login(Map<String, String> p) {
        if (empty(p.get("cellphone")) || empty(p.get("password"))) return error("10001", "请输入手机号和密码");
        JsonObject user = users.get(p.get("cellphone"));
        if (user == null) return error("20001", "该手机号尚未注册");
        if (!text(user, "password").equals(p.get("password"))) return error("20002", "密码不匹配！");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int score = 0;
        if (!today.equals(text(user, "lastLogin"))) {
            score = data.getAsJsonObject("settings").get("dailyLoginScore").getAsInt();
            user.addProperty("score", user.get("score").getAsInt() + score);
        }
        user.addProperty("lastLogin", today);
        user.addProperty("padCId", p.get("padCId"));
        user.addProperty("padPushToken", p.get("padPushToken"));
        user.addProperty("machineCode", p.get("padMachineCode"));
        JsonObject answer = ok();
        answer.addProperty("userId", text(user, "userId"));
        answer.addProperty("encUserId", encode(text(user, "userId")));
        answer.addProperty("encCellphone", encode(text(user, "cellphone")));
        answer.addProperty("faceIco", text(user, "faceIco"));
        answer.addProperty("adminName", text(user, "adminName"));
        answer.addProperty("adminPhone", text(user, "adminPhone"));
        answer.addProperty("showQr", text(user, "showQr"));
        answer.addProperty("loginScore", String.valueOf(score));
        JsonObject settings = data.getAsJsonObject("settings");
        answer.addProperty("marketBreedVersion", text(settings, "marketBreedVersion"));
        answer.addProperty("gqBreedVersion", text(settings, "gqBreedVersion"));
        return answer;
    }

    /**
     * Whether a request carries a user with another device's machine code than the one of that user's last login:
     * the device that logged in before is answered 90010006.
     */
    private boolean kickedOut(Map<String, String> p) {
        JsonObject user = user(this, p);
        if (empty(p.get("machineCode")) || user == null) return false;
        return !empty(text(user, "machineCode")) && !text(user, "machineCode").equals(p.get("machineCode"));
    }

    /** The web page of one data entry, page/{collection}/{id}.htm, for the app's web views */
    private String webPage(String path) {
        String[] parts = path.replace(".htm", "").split("/");
        JsonArray entries = parts.length == 3 ? data.getAsJsonArray(parts[1]) : null;
        for (int i = 0; entries != null && i < entries.size(); i++) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            if (text(entry, "id").equals(parts[2])) return html(entry);
        }
        return html(null);
    }

    /** A plain page of an entry: its title and its description; with no entry, the not-found page */
    static String html(JsonObject entry) {
        if (entry == null) return "<html><body><p>页面不存在</p></body></html>";
        return "<html><head><title>" + text(entry, "title") + "</title></head><body><h1>" + text(entry, "title")
                + "</h1><p>" + text(entry, "description") + "</p></body></html>";
    }

    // ---- plumbing ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/v4/", "");
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        InputStream file = path.startsWith("img/") ? SteelPadServer.class.getResourceAsStream(path)
                : uploads.containsKey(path) ? new java.io.ByteArrayInputStream(uploads.get(path)) : null;
        if (file != null) {
            body = readAll(file);
            type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
        } else if (path.startsWith("page/")) {
            body = webPage(path).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (fileRoutes.containsKey(path)) {
            Content content;
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            // the address the request came from, for the pages that tell it
            params.put("remoteAddress", exchange.getRemoteAddress().getAddress().getHostAddress());
            synchronized (this) {
                content = fileRoutes.get(path).answer(params);
            }
            body = content.body;
            type = content.type;
        } else {
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = readAll(exchange.getRequestBody());
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                params.putAll(multipart(raw, contentType));
            } else {
                params.putAll(parse(new String(raw, StandardCharsets.UTF_8)));
            }
            Route route = routes.get(path);
            JsonObject answer;
            synchronized (this) {
                answer = route == null ? null
                        : kickedOut(params) ? error("90010006", "该账户已在其他设备上登录") : route.answer(params);
            }
            if (answer == null) {
                status = 404;
                answer = error("404", "无此接口：" + path);
            }
            body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /**
     * A multipart/form-data body: its text parts become parameters; a part with a filename is kept in uploads and
     * served as upload/{n}.{ext}, and its parameter holds that path (several files under one name: joined by ",").
     */
    private Map<String, String> multipart(byte[] raw, String contentType) {
        Map<String, String> params = new HashMap<>();
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        java.util.regex.Pattern name = java.util.regex.Pattern.compile("[; ]name=\"([^\"]*)\"");
        java.util.regex.Pattern filename = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher n = name.matcher(headers);
            if (!n.find()) continue;
            java.util.regex.Matcher f = filename.matcher(headers);
            String value;
            if (f.find()) {
                int dot = f.group(1).lastIndexOf('.');
                synchronized (uploads) {
                    value = "upload/" + (uploads.size() + 1) + (dot < 0 ? "" : f.group(1).substring(dot));
                    uploads.put(value, content.getBytes(StandardCharsets.ISO_8859_1));
                }
            } else {
                value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            params.merge(n.group(1), value, (a, b) -> a + "," + b);
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** Data entries name this server as {server} (its API base) and {root} (its root); they are replaced by the address it runs on. */
    JsonElement withServer(JsonElement e) {
        return new JsonParser().parse(e.toString().replace("{server}", baseUrl()).replace("{root}", rootUrl()));
    }

    static JsonObject ok() {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "true");
        answer.addProperty("errorcode", "");
        answer.addProperty("errorstr", "");
        return answer;
    }

    static JsonObject error(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "false");
        answer.addProperty("errorcode", code);
        answer.addProperty("errorstr", message);
        return answer;
    }

    private static String encode(String value) {
        return java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers of the paths (the *Routes files import them) ----

    /** A member of an entry as text, "" when the entry or the member is missing */
    static String text(JsonElement o, String key) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The user with this userId, null for none or an empty id */
    static JsonObject user(SteelPadServer s, String userId) {
        if (empty(userId)) return null;
        for (JsonObject user : s.users.values()) {
            if (text(user, "userId").equals(userId)) return user;
        }
        return null;
    }

    /** The user the request's userId names, or null */
    static JsonObject user(SteelPadServer s, Map<String, String> p) {
        return user(s, p.get("userId"));
    }

    /** The entry whose member key holds this value, null for none or an empty value */
    static JsonObject find(Iterable<? extends JsonElement> entries, String key, String value) {
        if (empty(value)) return null;
        for (JsonElement e : entries) {
            if (text(e, key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The entry with this id */
    static JsonObject find(Iterable<? extends JsonElement> entries, String id) {
        return find(entries, "id", id);
    }

    /** The entry of a data list whose member key holds this value, null too when the data has no such list */
    static JsonObject find(SteelPadServer s, String list, String key, String value) {
        return s.data.has(list) ? find(s.data.getAsJsonArray(list), key, value) : null;
    }

    /** The entry of a data list with this id, when it is the user's */
    static JsonObject find(SteelPadServer s, String list, JsonObject user, String id) {
        JsonObject entry = find(s.data.getAsJsonArray(list), id);
        return entry != null && user != null && text(entry, "userId").equals(text(user, "userId")) ? entry : null;
    }

    /** One page of the entries, 20 a page unless the request's size says otherwise */
    static JsonObject page(SteelPadServer s, Map<String, String> p, String name, Iterable<? extends JsonElement> all) {
        return page(s, p, name, all, 20);
    }

    /**
     * One page of the entries under the name, with count, page, pagenum and size: page from 1, size as the request
     * says or the default; {server} in the entries stands for this server's address. A page or size that is no
     * positive number is an error.
     */
    static JsonObject page(SteelPadServer s, Map<String, String> p, String name, Iterable<? extends JsonElement> all,
                           int defaultSize) {
        int page;
        int size;
        try {
            page = empty(p.get("page")) ? 1 : Integer.parseInt(p.get("page"));
            size = empty(p.get("size")) ? defaultSize : Integer.parseInt(p.get("size"));
        } catch (NumberFormatException e) {
            return error("10001", "页码错误");
        }
        if (page < 1 || size < 1) return error("10001", "页码错误");
        java.util.List<JsonElement> entries = new java.util.ArrayList<>();
        for (JsonElement e : all) entries.add(e);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(entries.size(), page * size); i++) rows.add(s.withServer(entries.get(i)));
        JsonObject answer = ok();
        answer.addProperty("count", String.valueOf(entries.size()));
        answer.addProperty("page", String.valueOf(page));
        answer.addProperty("pagenum", String.valueOf(Math.max(1, (entries.size() + size - 1) / size)));
        answer.addProperty("size", String.valueOf(size));
        answer.add(name, rows);
        return answer;
    }

    /** an ok answer holding these channels */
    static JsonObject channels(JsonArray channels) {
        JsonObject answer = ok();
        answer.add("channels", channels);
        return answer;
    }

    static JsonObject notLoggedIn() {
        return error("10003", "请先登录");
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
