/*
 * Stand-in of the app's server, for tests and the start command: one request as the endpoints
 * see it (path values, query, JSON body, the signed-in user) and the error they answer with.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Call {
    /** An error answer: HTTP status and the {"code", "desc"} body that NetworkError reads. */
    static final class Fail extends RuntimeException {
        final int status;
        final int code;
        final JsonObject extra;

        Fail(int status, int code, String desc) {
            this(status, code, desc, null);
        }

        Fail(int status, int code, String desc, JsonObject extra) {
            super(desc);
            this.status = status;
            this.code = code;
            this.extra = extra;
        }
    }

    // Codes the app branches on
    static final int NOT_SIGNED_IN = 4010004;
    static final int TOKEN_EXPIRED = 4010001;
    static final int REFRESH_EXPIRED = 4010012;
    static final int NO_SUCH_USER = 4000408;
    static final int WRONG_PASSWORD = 4000007;
    static final int WRONG_CODE = 4000377;
    static final int NEEDS_PHONE = 4000098;
    static final int ACCOUNT_DELETING = 4000488;

    final String method;
    final Map<String, String> path;
    final Map<String, String> query = new HashMap<>();
    final byte[] raw;
    final String contentType;
    final JsonObject user;
    final StubServer server;
    final Store store;
    /** The count of rows before paging, sent as X-Total-Count. */
    int total = -1;
    /** Extra response headers. */
    final Map<String, String> headers = new HashMap<>();
    /** A TOKEN came that no session knows (expired or from before a restart). */
    boolean tokenUnknown;
    private JsonObject body;

    Call(StubServer server, String method, Map<String, String> path, String rawQuery, byte[] raw, String contentType, JsonObject user) {
        this.server = server;
        this.store = server.store;
        this.method = method;
        this.path = path;
        this.raw = raw;
        this.contentType = contentType == null ? "" : contentType;
        this.user = user;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                // A value the interface gives in its path comes first; a @Query value of the same
                // name joins it, as in ?page=1&page_size=10000 beside page.
                query.putIfAbsent(k, v);
            }
        }
    }

    String p(String name) {
        return path.get(name);
    }

    String q(String name) {
        String v = query.get(name);
        return v == null || v.equals("null") ? null : v;
    }

    int qi(String name, int def) {
        try {
            return Integer.parseInt(q(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    JsonObject body() {
        if (body == null) {
            JsonElement parsed = null;
            if (raw.length > 0 && !contentType.startsWith("multipart")) {
                try {
                    parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    throw new Fail(400, 4000001, "请求格式错误");
                }
            }
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        return body;
    }

    String b(String name) {
        return Store.str(body(), name);
    }

    /** A body value that must be there. */
    String need(String name) {
        String v = b(name);
        if (v == null || v.isEmpty()) throw new Fail(400, 4000002, "缺少参数 " + name);
        return v;
    }

    /** The signed-in user; calls that need one answer 401 without it. */
    JsonObject user() {
        if (user == null && tokenUnknown) throw new Fail(401, TOKEN_EXPIRED, "登录已过期");
        if (user == null) throw new Fail(401, NOT_SIGNED_IN, "请先登录");
        return user;
    }

    String uid() {
        return Store.str(user(), "_id");
    }
}
