/*
 * Collects channel, app and device information into one JSON object and returns it as single-line
 * Base64 text. A few manufacturers also get a system version read by running getprop in a shell
 * process. Any failure while collecting leaves out the remaining fields but still returns the
 * encoded result.
 */
package app.util2;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.gh.zqzs.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.json.JSONObject;

import app.stat.DeviceIds;

public final class ChannelUtils {
    public static final ChannelUtils INSTANCE = new ChannelUtils();

    private ChannelUtils() {
    }

    // Collects device and channel info and returns it as Base64-encoded JSON without line breaks.
    public final String buildDeviceInfo() {
        String encoded;
        JSONObject meta = new JSONObject();
        try {
            App.Companion companion = App.Companion;
            meta.put("oaid", companion.getOaid());
            meta.put("game_box_channel", companion.getChannel());
            meta.put("ghzs_existed", companion.getGameCenterInstalled());
            meta.put("package_name", "com.beieryouxi.zqyxh.mcff4");
            meta.put("game_id", "5b8e4b6de1aad351e97ff3f4");
            meta.put("channel", companion.getChannel());
            meta.put("version", PackageUtils.getCurrentVersionName());
            DeviceIds deviceIds = DeviceIds.instance;
            meta.put("gid", deviceIds.getGid());
            meta.put("imei", deviceIds.getImei());
            String mac = deviceIds.getMac();
            // The MAC is left out when it is empty or is the bare separator text ":::::".
            if (!TextUtils.isEmpty(mac) && !kotlin.jvm.internal.Intrinsics.areEqual(":::::", mac)) {
                meta.put("mac", mac);
            }
            String manufacturer = Build.MANUFACTURER;
            meta.put("manufacturer", manufacturer);
            meta.put("model", Build.MODEL);
            meta.put("android_id", deviceIds.getAndroidId());
            meta.put("sdk", Build.VERSION.SDK_INT);
            meta.put("release", Build.VERSION.RELEASE);
            meta.put("network", MacUtils.getNetworkType(companion.getInstance()));
            meta.put("app_version", "6.0.1");
            // The "system" key is set only for Meizu, Xiaomi and HUAWEI, from the first line of
            // getprop's output. Other manufacturers get no "system" key.
            if (kotlin.jvm.internal.Intrinsics.areEqual("Meizu", manufacturer)) {
                Process process = Runtime.getRuntime().exec("getprop ro.build.display.id");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String displayId = reader.readLine();
                reader.close();
                meta.put("system", displayId);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual("Xiaomi", manufacturer)) {
                Process nameProcess = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
                BufferedReader nameReader = new BufferedReader(new InputStreamReader(nameProcess.getInputStream()), 1024);
                String versionName = nameReader.readLine();
                nameReader.close();
                Process codeProcess = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code");
                BufferedReader codeReader = new BufferedReader(new InputStreamReader(codeProcess.getInputStream()), 1024);
                String versionCode = codeReader.readLine();
                codeReader.close();
                // The two values are joined with no separator. For example, a name of V12 and a
                // code of 10 give "MIUI V1210".
                meta.put("system", "MIUI " + versionName + versionCode);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual("HUAWEI", manufacturer)) {
                Process process = Runtime.getRuntime().exec("getprop ro.build.version.emui");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                String emuiVersion = reader.readLine();
                reader.close();
                meta.put("system", emuiVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // never true; keeps the checked catch below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            String json = meta.toString();
            byte[] bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
            // Flag 0 is Base64.DEFAULT, which wraps long output into lines. The regex removes
            // every newline so that the result is one line.
            byte[] encode = Base64.encode(bytes, 0);
            encoded = new kotlin.text.Regex("\n").replace(new String(encode, Charset.forName("UTF-8")), "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encoded = "";
        }
        return encoded;
    }

    /** The app's channel, as App keeps it. */
    public final String getChannel() {
        return App.Companion.getChannel();
    }
}
