/*
 * Builds analytics events and posts them in the background through ApiClient's postEvent, ignoring
 * each reply. Three paths build a request body. reportEvent adds caller key/value pairs to common
 * user and device fields and posts under "zhiqu"/"app". reportDownload wraps the game fields from
 * buildGameParams and posts under "zhiqusdk"/"download". reportGameEvent either turns a few known
 * actions into reportEvent calls or adds fields to the caller's JSONObject and posts it as
 * "game_box_event". The other methods pass their calls on to these three, or return ids made by
 * randomId.
 */
package app.util2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.gh.zqzs.App;
import com.zhiqu.sdk.util.TimeUtils;

import java.nio.charset.Charset;
import java.util.Map;
import java.util.UUID;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import user.UserManager;

import app.stat.DeviceIds;

import app.lifecycle.SessionStore;

public class Analytics {
    /**
     * Read from App.instance once, when the singleton is built, and used only to look up the
     * network type name.
     */
    private final Context context = App.instance;

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes INSTANCE exactly once.
     */
    private static class InstanceHolder {
        private static final Analytics INSTANCE = new Analytics();
    }

    private Analytics() {
    }

    public static Analytics getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns JSON text, not an object. For example, ("g1", null) gives game_id "g1", the channel
     * and game_box_version "6.0.1", with no dividend_type key. A JSONException is only printed,
     * and the fields put so far are returned.
     */
    public String buildGameParams(String gameId, String dividendType) {
        JSONObject json = new JSONObject();
        try {
            json.put("game_id", gameId);
            json.put("game_box_channel", App.Companion.getChannel());
            json.put("game_box_version", "6.0.1");
            if (!TextUtils.isEmpty(dividendType)) {
                json.put("dividend_type", dividendType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public void reportMap(String action, Map<String, String> params) {
        // Flattens the map into the alternating key/value form that reportEvent reads, in entrySet
        // order. For example, {a=1, b=2} becomes [a, 1, b, 2].
        String[] pairs = new String[params.size() * 2];
        int index = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            int slot = index * 2;
            pairs[slot] = entry.getKey();
            pairs[slot + 1] = entry.getValue();
            index++;
        }
        reportEvent(action, pairs);
    }

    // params holds alternating keys and values.
    public void reportEvent(String action, String... params) {
        // Caller pairs go in first and the fixed fields after them. A caller key such as "ts" or
        // "ip" is therefore replaced, because JSONObject.put overwrites an existing key.
        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
            // Only odd indexes do work, and each reads the pair before it. With 4 entries, index 1
            // reads (0, 1) and index 3 reads (2, 3); the last index, 4, is even and reads nothing.
            for (int index = 0; index <= params.length; index++) {
                if ((index & 1) == 1) {
                    String key = params[index - 1];
                    String value = params[index];
                    // A pair is dropped when its key or its value is null or empty, so optString
                    // results of "" never reach the body.
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        json.put(key, value);
                    }
                }
            }
            json.put("ts", String.valueOf(TimeUtils.getTime()));
            json.put("channel_app", App.Companion.getChannel());
            json.put("channel_sdk", "");
            UserManager userManager = UserManager.INSTANCE;
            // When logged out, the user fields are still sent, as empty strings, so the body
            // always has both keys. The logError call below prints nothing while
            // LogUtils.debugEnabled is false.
            if (userManager.isLoggedIn()) {
                json.put("user_id", userManager.getUserInfo().getUserId());
                json.put("username", userManager.getUsername());
                LogUtils.logError("userInfo=" + userManager.getUserInfo().toString());
            } else {
                json.put("user_id", "");
                json.put("username", "");
            }
            DeviceIds deviceIds = DeviceIds.instance;
            json.put("android_id", deviceIds.getAndroidId());
            json.put("gid", deviceIds.getGid());
            SessionStore sessionStore = SessionStore.INSTANCE;
            // The "imei" field holds SessionStore's session token, and "system" (below) holds
            // SessionStore's device id.
            json.put("imei", sessionStore.getSessionToken());
            json.put("ip", MacUtils.getIpAddress(App.instance));
            json.put("mac", deviceIds.getMac());
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            json.put("network", MacUtils.getNetworkTypeName(this.context));
            json.put("release", Build.VERSION.RELEASE);
            json.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            json.put("system", sessionStore.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request runs on the RxJava io scheduler. handleData discards the response, and the
        // caller gets nothing back, so each call is fire-and-forget.
        ApiClient.INSTANCE.getInstance().postEvent("zhiqu", "app", CommonExtensionsKt.toRequestBody(json)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void handleData(ResponseBody response) {
            }
        });
    }

    /**
     * Sends the same user and device fields as reportEvent, plus id, source and a payload for one
     * game, under "zhiqusdk"/"download".
     */
    public void reportDownload(String action, String id, String gameId, String source, String dividendType) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
            json.put("id", id);
            json.put("ts", String.valueOf(TimeUtils.getTime()));
            // Because buildGameParams returns a string, the payload goes into the body as escaped
            // JSON text, not as a nested object.
            json.put("payload", buildGameParams(gameId, dividendType));
            json.put("source", source);
            json.put("channel_app", App.Companion.getChannel());
            json.put("channel_sdk", "");
            UserManager userManager = UserManager.INSTANCE;
            if (userManager.isLoggedIn()) {
                json.put("user_id", userManager.getUserInfo().getUserId());
                json.put("username", userManager.getUsername());
            } else {
                json.put("user_id", "");
                json.put("username", "");
            }
            DeviceIds deviceIds = DeviceIds.instance;
            json.put("android_id", deviceIds.getAndroidId());
            json.put("gid", deviceIds.getGid());
            SessionStore sessionStore = SessionStore.INSTANCE;
            json.put("imei", sessionStore.getSessionToken());
            json.put("ip", MacUtils.getIpAddress(App.instance));
            json.put("mac", deviceIds.getMac());
            json.put("manufacturer", Build.MANUFACTURER);
            json.put("model", Build.MODEL);
            json.put("network", MacUtils.getNetworkTypeName(this.context));
            json.put("release", Build.VERSION.RELEASE);
            json.put("sdk", String.valueOf(Build.VERSION.SDK_INT));
            json.put("system", sessionStore.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.INSTANCE.getInstance().postEvent("zhiqusdk", "download", CommonExtensionsKt.toRequestBody(json)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void handleData(ResponseBody response) {
            }
        });
    }

    public void reportGameEvent(String action, JSONObject jsonObject) {
        // The four named groups pass only the fields they read on to reportEvent. Every other
        // action falls to default and is posted to game_box_event.
        switch (action) {
            case "activity_game_detail":
            case "activity_game_detail_gift":
            case "activity_game_detail_voucher":
                reportEvent(action, "game_id", jsonObject.optString("game_id"), "game_name", jsonObject.optString("game_name"));
                return;
            case "activity_get_voucher":
                reportEvent(action, "voucher_id", jsonObject.optString("voucher_id"), "voucher_name", jsonObject.optString("voucher_name"),
                        "game_id", jsonObject.optString("game_id"), "game_name", jsonObject.optString("game_name"));
                return;
            case "activity_login":
                // activity_login sends only the action and reportEvent's common fields.
                reportEvent(action, new String[0]);
                return;
            case "beginners_click":
                reportEvent(action, "trigger_type", jsonObject.optString("trigger_type"));
                return;
            default:
                // The caller's jsonObject is changed in place. The added fields are put after the
                // caller's own, so they replace any caller keys with the same names.
                try {
                    jsonObject.put("event", action);
                    UserManager userManager = UserManager.INSTANCE;
                    jsonObject.put("user_id", userManager.getUserInfo().getUserId());
                    jsonObject.put("username", userManager.getUsername());
                    jsonObject.put("app_version", "6.0.1");
                    jsonObject.put("channel", App.Companion.getChannel());
                    DeviceIds deviceIds = DeviceIds.instance;
                    // Base64.DEFAULT inserts line breaks. They are stripped so
                    // the value stays on one line.
                    jsonObject.put("dia", new String(Base64.encode(deviceIds.getAndroidId().getBytes(), Base64.DEFAULT), Charset.forName("UTF-8")).replace("\n", ""));
                    jsonObject.put("gid", deviceIds.getGid());
                    SessionStore sessionStore = SessionStore.INSTANCE;
                    // Encoded and stripped the same way as "dia" above, but from SessionStore's
                    // session token.
                    jsonObject.put("jnfj", new String(Base64.encode(sessionStore.getSessionToken().getBytes(), Base64.DEFAULT), Charset.forName("UTF-8")).replace("\n", ""));
                    jsonObject.put("mac", deviceIds.getMac());
                    jsonObject.put("ip", MacUtils.getIpAddress(App.instance));
                    jsonObject.put("network", MacUtils.getNetworkTypeName(App.instance));
                    jsonObject.put("system_version", "Android " + Build.VERSION.RELEASE);
                    jsonObject.put("manufacturer", Build.MANUFACTURER);
                    jsonObject.put("model", Build.MODEL);
                    jsonObject.put("timestamp", String.valueOf(TimeUtils.getTime()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient.INSTANCE.getInstance().postEvent("zhiqusdk", "game_box_event", CommonExtensionsKt.toRequestBody(jsonObject)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody response) {
                    }
                });
                return;
        }
    }

    /**
     * A random UUID with its four hyphens removed, which leaves 32 hexadecimal characters.
     */
    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // The reports under the names other callers use.

    public void logEvent(String action, String... params) {
        // Each of these aliases passes its arguments straight to reportEvent or reportMap.
        reportEvent(action, params);
    }

    public void trackEvent(String action, String... params) {
        reportEvent(action, params);
    }

    public void track(String action, String... params) {
        reportEvent(action, params);
    }

    public void logEventDetail(String action, String... params) {
        reportEvent(action, params);
    }

    public void logEventWithValue(String action, String... params) {
        reportEvent(action, params);
    }

    public void logMapEvent(String action, Map<String, String> params) {
        reportMap(action, params);
    }

    public void logEventWithProperties(String action, JSONObject properties) {
        reportGameEvent(action, properties);
    }

    public static String generateId() {
        return randomId();
    }

    /** A new id for one user action or click, to tie the events it causes together. */
    public static String getActionId() {
        return randomId();
    }

    public static String getClickId() {
        return randomId();
    }

    /**
     * Set once when the class initialises, so getSessionId returns the same value for the life of
     * the process.
     */
    private static final String SESSION_ID = randomId();

    /** One id for this run of the app, to tie its events together. */
    public static String getSessionId() {
        return SESSION_ID;
    }

    // Names the download and game pages call (game).

    public static String newSessionId() {
        // Unlike getSessionId, this and generateSessionId return a fresh id on every call.
        return randomId();
    }

    public static String generateSessionId() {
        return randomId();
    }

    /** A new id for one download's events. */
    public static String getDownloadId() {
        return randomId();
    }

    public void trackEvent(String action, Map<String, ?> params) {
        // LinkedHashMap keeps the source map's order. String.valueOf turns a null value into the
        // text "null", which passes reportEvent's emptiness check and is sent.
        Map<String, String> values = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        reportMap(action, values);
    }

    public void trackGameEvent(String action, String eventId, String gameId, String path, String packageName) {
        // The four fields pass through reportGameEvent. For a named action, only the fields that
        // case reads survive. For example, activity_game_detail sends game_id but drops game_name,
        // because optString gives "" and reportEvent skips empty values.
        JSONObject json = new JSONObject();
        try {
            json.put("event_id", eventId);
            json.put("game_id", gameId);
            json.put("path", path);
            json.put("package", packageName);
        } catch (Exception ignored) {
        }
        reportGameEvent(action, json);
    }
}
