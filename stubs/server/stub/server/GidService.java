/*
 * Stand-in of the gid service (https://app-api.gid-service.example/v5d3/) that network.HttpClient
 * calls for the device gid: one small HTTP server on loopback. A device (its android_id, else its
 * device_id) keeps the gid it was given; merges and reports are recorded; the OAID certificate is
 * empty, as no vendor id service answers here.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Runs one loopback HTTP server on a port the system picks; startForApp makes a single instance
 * per process and publishes its URL in the gid.base.url property. Every request goes through
 * serve, which parses the JSON body and hands it to answer, which synchronizes with merges() and
 * reports() on the instance. Unknown routes, a missing id or a body that fails to parse get 400
 * with code 4000000; a new gid is a random UUID without dashes.
 */
public final class GidService {
    private final HttpServer http;
    private final Map<String, String> gids = new HashMap<>();
    private final List<String[]> merges = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    /** The base URL of this service, ending in "/". */
    public final String baseUrl;

    private GidService() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/v5d3/";
        http.createContext("/v5d3/", this::serve);
        http.start();
    }

    private static GidService forApp;

    /** Starts the service once and points network.HttpClient at it (gid.base.url). */
    public static synchronized GidService startForApp() throws IOException {
        if (forApp == null) {
            forApp = new GidService();
            System.setProperty("gid.base.url", forApp.baseUrl);
        }
        return forApp;
    }

    /** The merges asked for so far, each {from_gid, to_gid}. */
    public synchronized List<String[]> merges() {
        return new ArrayList<>(merges);
    }

    /** The gids reported so far. */
    public synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    private synchronized JsonObject answer(String method, String path, JsonObject body) {
        JsonObject out = new JsonObject();
        if (method.equals("POST") && path.equals("gid")) {
            String key = str(body, "android_id").isEmpty() ? str(body, "device_id") : str(body, "android_id");
            if (key.isEmpty()) {
                return null;
            }
            out.addProperty("gid", gids.computeIfAbsent(key, k -> UUID.randomUUID().toString().replace("-", "")));
        } else if (method.equals("POST") && path.equals("gid:merge")) {
            if (str(body, "from_gid").isEmpty() || str(body, "to_gid").isEmpty()) {
                return null;
            }
            merges.add(new String[]{str(body, "from_gid"), str(body, "to_gid")});
            out.addProperty("gid", str(body, "to_gid"));
        } else if (method.equals("POST") && path.equals("gid:report")) {
            reports.add(str(body, "gid"));
        } else if (method.equals("GET") && path.equals("oaid-certificate")) {
            out.addProperty("certificate", "");
        } else {
            return null;
        }
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/v5d3/".length());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject out = answer(ex.getRequestMethod(), path, body);
            if (out == null) {
                send(ex, 400, "{\"code\":4000000,\"desc\":\"bad request: " + path + "\"}");
            } else {
                send(ex, 200, out.toString());
            }
        } catch (RuntimeException e) {
            send(ex, 400, "{\"code\":4000000,\"desc\":\"bad request\"}");
        } finally {
            ex.close();
        }
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
