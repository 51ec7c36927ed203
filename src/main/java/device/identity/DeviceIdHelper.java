/*
 * Keeps a locally made device id in preferences and builds a JSON description of the device from
 * it, the stored oaid, the package name, brand and model. getGid creates and saves the id on its
 * first call. toJson only reads the id without creating it, so its device_id reflects whatever has
 * been stored: the id once getGid has run, and the cleared value after clearSpDeviceId.
 */
package device.identity;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes this device to the gid service. Until a gid is known, a device id made once and kept
 * in Sp ("device_id") stands in for it; GidManager merges it into the gid and then clears it.
 */
public class DeviceIdHelper {

    private static final String KEY_DEVICE_ID = "device_id";

    private final Context context;
    /**
     * Hardware identifiers are sent only while this is set.
     */
    private final boolean parallelGidAvailable;

    DeviceIdHelper(Context context, boolean parallelGidAvailable) {
        this.context = context;
        this.parallelGidAvailable = parallelGidAvailable;
    }

    static String readSpDeviceId(Context context) {
        return PrefsUtil.getString(context, KEY_DEVICE_ID);
    }

    static void clearSpDeviceId(Context context) {
        // Writes an empty string rather than removing the key. getGid treats empty as absent and
        // makes a fresh id on its next call.
        PrefsUtil.putString(context, KEY_DEVICE_ID, "");
    }

    /**
     * The stored device id, made from a random UUID on first use.
     */
    String getGid() {
        String deviceId = readSpDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            // A random UUID without its four hyphens, 32 hex characters. It is saved before
            // returning, so later calls and toJson see the same value.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            PrefsUtil.putString(context, KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("device_id", readSpDeviceId(context));
            json.put("oaid", PrefsUtil.getString(context, "sp_oaid"));
            json.put("package", context.getPackageName());
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            // When set, the ANDROID_ID from Settings.Secure is added; otherwise the key is left
            // out entirely.
            if (parallelGidAvailable) {
                json.put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            }
        } catch (JSONException e) {
            if (GidManager.debugEnabled) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
