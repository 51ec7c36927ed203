/*
 * Static helpers over one SharedPreferences file, "zq_gid", opened lazily from the application
 * context and kept for the process. Strings default to "". Writes use apply, so they reach disk
 * asynchronously. A shared UTF-8 charset and a Base64 helper are also provided.
 */
package device.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

public final class PrefsUtil {

    private static SharedPreferences prefs;
    static final Charset utf8Charset = Charset.forName("UTF-8");

    /**
     * Null or empty gives "". Otherwise the text is trimmed, its UTF-8 bytes are encoded with no
     * line breaks, and " ab " encodes the same as "ab".
     */
    public static String encodeBase64(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        return Base64.encodeToString(source.trim().getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    /**
     * The first caller's context opens the file in private mode 0; later contexts reuse it.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("zq_gid", 0);
        }
        return prefs;
    }

    static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, Boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
