/*
 * Stand-in of the app's server, for tests and the start command. One small HTTP server on
 * loopback answers every endpoint of app.network2.ApiService (under /app/) and SdkApi (under
 * /sdk/), the static web pages (under /web/), and the images and apk files its data names (under
 * /files/). Each answer is computed from the small data set in stubs/server/data: lists are
 * filtered, sorted and paged as asked, writes change the records in memory, login checks the
 * password and hands out the token that TokenInterceptor sends back in the TOKEN header. SMS codes,
 * payment, real-name checks and third-party sign-in are plain stand-ins.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class StubServer {
    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+?)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long ACCESS_SECONDS = 2 * 3600;
    private static final long REFRESH_SECONDS = 30 * 24 * 3600;

    final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, List<Route>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> accessTokens = new HashMap<>();
    private final Map<String, String[]> refreshTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** The headers of the last request to each endpoint path, as the stub got them. */
    private final Map<String, Map<String, String>> lastHeaders = new java.util.concurrent.ConcurrentHashMap<>();
    /** The origin every URL of this server starts with, e.g. http://127.0.0.1:8080 */
    public final String origin;
    public final String appUrl;
    public final String sdkUrl;
    public final String webUrl;

    private StubServer(int port) throws IOException {
        store = new Store(Path.of(System.getProperty("stub.data", "stubs/server/data")));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        origin = "http://127.0.0.1:" + http.getAddress().getPort();
        appUrl = origin + "/app/";
        sdkUrl = origin + "/sdk/";
        // The web pages' base stands for https://static.app.example/web/ (AppIntents.WEB_BASE); the pages are under web/.
        webUrl = origin + "/web/";
        new AppRoutes(this).register();
        new UserRoutes(this).register();
        new WelfareRoutes(this).register();
        new TradeRoutes(this).register();
        new SdkRoutes(this).register();
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the stub on the given port (0 picks a free one). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private static StubServer forApp;

    /**
     * Starts the stub on a free port, once, and points the app at it through the system
     * properties that ApiClient and the web pages read: api.app.url, api.sdk.url, web.static.url
     * and stats.url (the stats upload). Later calls answer the running stub, since ApiClient
     * keeps the URLs it read first.
     */
    public static synchronized StubServer startForApp() throws IOException {
        if (forApp == null) {
            forApp = start(0);
            System.setProperty("api.app.url", forApp.appUrl);
            System.setProperty("api.sdk.url", forApp.sdkUrl);
            System.setProperty("web.static.url", forApp.webUrl);
            System.setProperty("stats.url", forApp.origin + "/");
        }
        return forApp;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The headers (first value of each, names in lower case) of the last request to this path, e.g. "sdk/time". */
    public Map<String, String> lastHeaders(String path) {
        return lastHeaders.getOrDefault(path, Map.of());
    }

    /** The last SMS code the stub sent to this phone number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        // The port: the first argument, else -Dstub.port, else a free one.
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 0));
        System.out.println("Stub server running (Ctrl-C stops it)");
        System.out.println("  -Dapi.app.url=" + server.appUrl);
        System.out.println("  -Dapi.sdk.url=" + server.sdkUrl);
        System.out.println("  -Dweb.static.url=" + server.webUrl + "   (the web pages)");
        System.out.println("  -Dstats.url=" + server.origin + "/");
    }

    // ---- routes ----

    void on(String method, String api, String path, Handler handler) {
        if (path.startsWith("./")) path = path.substring(2);
        routes.computeIfAbsent(api, a -> new ArrayList<>()).add(new Route(method, path, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/app/") || path.startsWith("/sdk/")) {
                api(ex, path.substring(1, 4), path.substring(5), method);
            } else if (path.startsWith("/web/")) {
                web(ex, URLDecoder.decode(path.substring(5), StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                file(ex, URLDecoder.decode(path.substring(7), StandardCharsets.UTF_8));
            } else if (path.equals("/sls-log-upload")) {
                send(ex, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "application/json", error(404, "no such path").getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", error(5000000, String.valueOf(e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String api, String rawPath, String method) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        lastHeaders.put(api + "/" + rawPath, headers);
        String lookup = method.equals("HEAD") ? "HEAD" : method;
        for (Route r : routes.getOrDefault(api, List.of())) {
            Matcher m = r.pattern.matcher(rawPath);
            if (!r.method.equals(lookup) || !m.matches()) continue;
            Map<String, String> values = new LinkedHashMap<>();
            for (int i = 0; i < r.names.size(); i++) {
                values.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            String status;
            int code = 200;
            String out;
            Call c;
            synchronized (store) {
                JsonObject user = userOf(ex.getRequestHeaders().getFirst("TOKEN"));
                c = new Call(this, method, values, ex.getRequestURI().getRawQuery(), body,
                        ex.getRequestHeaders().getFirst("Content-Type"), user);
                try {
                    String token = ex.getRequestHeaders().getFirst("TOKEN");
                    if (user == null && token != null && !token.isEmpty()) {
                        c.tokenUnknown = true;
                    }
                    Object result = r.handler.handle(c);
                    out = GSON.toJson(outbound(result == null ? new JsonObject() : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result)));
                } catch (Call.Fail f) {
                    code = f.status;
                    JsonObject err = f.extra == null ? new JsonObject() : f.extra.deepCopy();
                    err.addProperty("code", f.code);
                    err.addProperty("desc", f.getMessage());
                    out = GSON.toJson(err);
                } catch (Exception e) {
                    e.printStackTrace();
                    code = 500;
                    out = error(5000000, String.valueOf(e));
                }
            }
            status = method + " /" + api + "/" + rawPath + " -> " + code;
            log(status);
            if (c.total >= 0) ex.getResponseHeaders().set("X-Total-Count", String.valueOf(c.total));
            for (Map.Entry<String, String> h : c.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            if (method.equals("HEAD")) {
                ex.sendResponseHeaders(code, -1);
                return;
            }
            send(ex, code, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
            return;
        }
        log(method + " /" + api + "/" + rawPath + " -> 404 (not an endpoint)");
        send(ex, 404, "application/json", error(4040000, "no such endpoint").getBytes(StandardCharsets.UTF_8));
    }

    private static String error(int code, String desc) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("desc", desc);
        return GSON.toJson(err);
    }

    /** A copy of the answer with the data set's "/files/..." paths made absolute and passwords left out. */
    private JsonElement outbound(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (!m.getKey().equals("password")) out.add(m.getKey(), outbound(m.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(item -> out.add(outbound(item)));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(origin + e.getAsString());
        }
        return e == null ? JsonNull.INSTANCE : e;
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- sign-in ----

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private JsonObject userOf(String access) {
        String[] session = access == null ? null : accessTokens.get(access);
        if (session == null || Long.parseLong(session[1]) < store.now()) return null;
        return store.find("users", session[0]);
    }

    /** The Login body: token{access{value,expire},refresh{value,expire}} and the user. */
    JsonObject login(JsonObject user) {
        long now = store.now();
        String access = token(), refresh = token();
        String id = Store.str(user, "_id");
        accessTokens.put(access, new String[]{id, String.valueOf(now + ACCESS_SECONDS)});
        refreshTokens.put(refresh, new String[]{id, String.valueOf(now + REFRESH_SECONDS)});
        JsonObject token = new JsonObject();
        token.add("access", pair(access, now + ACCESS_SECONDS));
        token.add("refresh", pair(refresh, now + REFRESH_SECONDS));
        JsonObject out = new JsonObject();
        out.add("token", token);
        out.add("user", userView(user));
        return out;
    }

    private static JsonObject pair(String value, long expire) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("expire", expire);
        return o;
    }

    /** The user as com.gh.zqzs.data.User reads it. */
    static JsonObject userView(JsonObject user) {
        JsonObject u = new JsonObject();
        for (String f : new String[]{"username", "icon", "mobile", "id_card", "real_name", "nickname", "qq", "gender", "birthday"}) {
            String v = Store.str(user, f);
            u.addProperty(f, v == null ? "" : v);
        }
        u.addProperty("client", "android");
        u.addProperty("change_game_point", (int) Store.num(user, "change_game_point"));
        u.addProperty("set_password", Store.str(user, "password") == null);
        return u;
    }

    /** Renews a session from its refresh token; 401 with 4010012 when it is unknown or expired. */
    JsonObject renew(String refresh) {
        String[] session = refresh == null ? null : refreshTokens.get(refresh);
        if (session == null || Long.parseLong(session[1]) < store.now()) {
            throw new Call.Fail(401, Call.REFRESH_EXPIRED, "登录已过期，请重新登录");
        }
        refreshTokens.remove(refresh);
        JsonObject user = store.find("users", session[0]);
        if (user == null) throw new Call.Fail(401, Call.REFRESH_EXPIRED, "登录已过期，请重新登录");
        return login(user);
    }

    /** A saved account signs in again with the token the device kept (its access token, or a refresh token). */
    JsonObject renewSaved(String token) {
        JsonObject user = userOf(token);
        if (user == null) return renew(token);
        accessTokens.remove(token);
        return login(user);
    }

    void logout(String userId) {
        accessTokens.values().removeIf(s -> s[0].equals(userId));
        refreshTokens.values().removeIf(s -> s[0].equals(userId));
    }

    // ---- SMS codes (a stand-in: the code goes to the stub's log) ----

    /** Makes a 6-digit code (4 for changing a password or exchanging sub-accounts for points) for the phone, logs it and answers the service token of this step. */
    JsonObject sendCode(String mobile, String service) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Call.Fail(400, 4000010, "手机号格式错误");
        // no leading zero: the sell screen sends its code as a number; the change-password page has four code boxes,
        // the change-game exchange's SMS dialog takes four characters
        String code = "modify_password".equals(service) || "change_game_exchange".equals(service) ? String.valueOf(1_000 + random.nextInt(9_000)) : String.valueOf(100_000 + random.nextInt(900_000));
        synchronized (this) {
            smsCodes.put(mobile, code);
        }
        log("SMS code for " + mobile + " (" + service + "): " + code);
        String serviceToken = token();
        store.insert("service_tokens", obj("_id", serviceToken, "mobile", mobile, "service", service, "verified", false,
                "expire_time", store.now() + 600));
        JsonObject out = new JsonObject();
        out.addProperty("service_token", serviceToken);
        return out;
    }

    /**
     * Checks the code sent to the phone; 4000377 when it is wrong or its service token expired.
     * Answers the verified service token and the phone it stands for.
     */
    JsonObject checkCode(String serviceToken, String mobile, String code) {
        JsonObject st = serviceToken == null ? null : store.find("service_tokens", serviceToken);
        if (st == null && mobile != null) {
            List<JsonObject> sent = store.where("service_tokens", t -> mobile.equals(Store.str(t, "mobile")));
            st = sent.isEmpty() ? null : sent.get(sent.size() - 1);
        }
        String phone = st == null ? null : Store.str(st, "mobile");
        String expected;
        synchronized (this) {
            expected = phone == null ? null : smsCodes.get(phone);
        }
        if (st == null || Store.num(st, "expire_time") < store.now()) throw new Call.Fail(400, Call.WRONG_CODE, "验证码已过期，请重新获取");
        if (expected == null || !expected.equals(code)) throw new Call.Fail(400, Call.WRONG_CODE, "验证码错误");
        st.addProperty("verified", true);
        JsonObject out = new JsonObject();
        out.addProperty("service_token", Store.str(st, "_id"));
        out.addProperty("mobile", phone);
        return out;
    }

    /** The phone of a service token that a code has verified; 4000377 otherwise. */
    String verifiedPhone(String serviceToken) {
        JsonObject st = serviceToken == null ? null : store.find("service_tokens", serviceToken);
        if (st == null || !st.get("verified").getAsBoolean() || Store.num(st, "expire_time") < store.now()) {
            throw new Call.Fail(400, Call.WRONG_CODE, "验证已失效，请重新获取验证码");
        }
        return Store.str(st, "mobile");
    }

    // ---- static pages and files ----

    private void web(HttpExchange ex, String page) throws IOException {
        JsonObject known;
        JsonObject article = null;
        synchronized (store) {
            known = store.find("web_pages", page);
            if (page.startsWith("entrance/article/")) article = store.find("articles", page.substring("entrance/article/".length()));
        }
        String title = article != null ? Store.str(article, "title") : known == null ? page : Store.str(known, "title");
        String text = known == null ? "A page of the app's web site." : Store.str(known, "text");
        // an article's page (article_detail) is the article itself: its title, author and text (HTML)
        String body = article != null ? "<p>" + Store.str(article, "author") + "</p>" + Store.str(article, "content")
                : "<p>" + text + "</p><p>Stand-in of the web page " + page + " served by the stub server.</p>";
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>" + body + "</body></html>";
        log("GET /web/" + page + " -> 200");
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        if (name.startsWith("apk/")) {
            bytes = apkBytes(name.substring(4));
            type = "application/vnd.android.package-archive";
            ex.getResponseHeaders().set("Content-MD5", md5(bytes));
        } else if (name.startsWith("upload/")) {
            JsonObject up;
            synchronized (store) {
                up = store.find("uploads", name.substring(7));
            }
            if (up == null) {
                send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                return;
            }
            bytes = java.util.Base64.getDecoder().decode(Store.str(up, "bytes"));
            type = Store.str(up, "type");
        } else {
            bytes = placeholderPng(name);
            type = "image/png";
        }
        log("GET /files/" + name + " -> 200 (" + bytes.length + " bytes)");
        send(ex, 200, type, bytes);
    }

    /** The stand-in apk: a few kilobytes of fixed bytes per file name, so size and md5 are stable. */
    static byte[] apkBytes(String name) {
        byte[] line = ("Stand-in apk " + name + " served by the stub server\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[4096];
        for (int i = 0; i < out.length; i++) out[i] = line[i % line.length];
        return out;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid square whose colour follows the name, standing in for the data set's images. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- JSON helpers for the routes ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject ok() {
        return obj("status", "success");
    }
}
