/*
 * A single OkHttp client with 10-second connect and read timeouts, sending JSON to the gid
 * service. request is the one path to the network: it rewrites the base, enqueues the call and
 * turns the outcome into one ResultCallback call. The public gid methods build a body, call
 * request and adapt the answer to their own callback types. The base is read from the system
 * property on every call, so changing it affects only later requests.
 */
package network;

import android.content.Context;
import android.text.TextUtils;

import device.identity.DeviceIdHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the gid service: the server gid of this device, merging one gid into another, gid
 * reports and the OAID certificate. Requests run asynchronously; callbacks come on OkHttp's threads.
 * The system property "gid.base.url" points it at another server than the default.
 */
public final class HttpClient {

    public enum HttpMethod {
        GET, POST
    }

    static final String DEFAULT_BASE_URL = "https://app-api.gid-service.example/v5d3/";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Created eagerly, and getInstance always returns this one object, so all calls share one
     * OkHttp connection pool and dispatcher.
     */
    private static final HttpClient instance = new HttpClient();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return instance;
    }

    private static String baseUrl() {
        // Read fresh on each call. Without the property the default base is used, and then the
        // rewrite in request changes nothing.
        return System.getProperty("gid.base.url", DEFAULT_BASE_URL);
    }

    /**
     * Sends a JSON body (none for GET) to the url; an url under the default base goes to the
     * configured base instead. A non-2xx status is a failure.
     */
    public void request(String url, HttpMethod method, JSONObject body, final ResultCallback callback) {
        // Only the prefix is swapped: DEFAULT_BASE_URL + "gid" becomes baseUrl() + "gid". A url
        // under any other base is sent unchanged.
        if (url.startsWith(DEFAULT_BASE_URL)) {
            url = baseUrl() + url.substring(DEFAULT_BASE_URL.length());
        }
        Request.Builder builder = new Request.Builder().url(url);
        // GET sends no body and ignores the body argument; POST with a null body sends "{}".
        if (method == HttpMethod.POST) {
            builder.post(RequestBody.create(JSON, body == null ? "{}" : body.toString()));
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before close, because it can't be read afterwards, and
                // a missing body becomes "". isSuccessful only checks the status code already
                // received, so it still works after close.
                String result = response.body() == null ? "" : response.body().string();
                response.close();
                if (response.isSuccessful()) {
                    callback.onSuccess(result);
                } else {
                    // The server's body goes into the exception message; for example, a 404 with
                    // body x gives "HTTP 404: x".
                    callback.onFailure(new IOException("HTTP " + response.code() + ": " + result));
                }
            }
        });
    }

    /**
     * Asks the server for the gid of this device, described by the helper; an answer without a
     * gid counts as a failure.
     */
    public void requestOaid(DeviceIdHelper deviceIdHelper, final FailableCallback callback) {
        request(baseUrl() + "gid", HttpMethod.POST, deviceIdHelper.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                String gid;
                try {
                    // optString gives "" when the gid key is missing, and unparsable JSON is
                    // mapped to "" as well, so both cases end in onFailure below.
                    gid = new JSONObject(result).optString("gid");
                } catch (JSONException e) {
                    gid = "";
                }
                if (TextUtils.isEmpty(gid)) {
                    callback.onFailure();
                } else {
                    callback.onSuccess(gid);
                }
            }

            @Override
            public void onFailure(Exception ex) {
                // Network errors and non-2xx statuses lose their exception here; FailableCallback
                // only learns that the request failed.
                callback.onFailure();
            }
        });
    }

    /**
     * Asks the server to merge fromGid into toGid; the callback gets the answer, {"gid": ...}.
     */
    public void mergeGid(String fromGid, String toGid, DeviceIdHelper deviceIdHelper, final SuccessCallback callback) {
        // The merge body is the device description plus from_gid and to_gid. onSuccess receives
        // the raw answer, unparsed.
        JSONObject body = deviceIdHelper.toJson();
        put(body, "from_gid", fromGid);
        put(body, "to_gid", toGid);
        request(baseUrl() + "gid:merge", HttpMethod.POST, body, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            // Failures are not passed on, because SuccessCallback has no failure method.
            @Override
            public void onFailure(Exception ex) {
            }
        });
    }

    /**
     * Tells the server which gid this app uses; the answer is not read.
     */
    public void reportGid(Context context, String gid, boolean parallelGidAvailable) {
        // Sends the gid, the app's package name and the parallel flag; both outcomes are ignored.
        JSONObject body = new JSONObject();
        put(body, "gid", gid);
        put(body, "package", context.getPackageName());
        put(body, "parallel", parallelGidAvailable);
        request(baseUrl() + "gid:report", HttpMethod.POST, body, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(Exception ex) {
            }
        });
    }

    /**
     * Wraps JSONObject.put so callers needn't catch JSONException; if put throws, the key is
     * simply left out of the body.
     */
    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
