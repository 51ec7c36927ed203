/*
 * Static helpers over one private SharedPreferences file named "ZcBox". The file is opened on
 * first use and cached. Writes use apply(), which commits asynchronously, so a read right after a
 * put sees the new value in memory.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.gh.zqzs.App;

public class SpHelper {
    /**
     * Filled on the first getPreferences call and reused by every method after that.
     */
    private static SharedPreferences prefs;

    public static int getInt(String key, int def) {
        return getPreferences().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as the empty string. getLong without a default gives 0, and
        // getBoolean without a default gives false.
        return getPreferences().getString(key, "");
    }

    public static String getStringWithDefault(String key, String def) {
        return getPreferences().getString(key, def);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static boolean getBooleanWithDefault(String key, boolean def) {
        return getPreferences().getBoolean(key, def);
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static long getLongWithDefault(String key, long def) {
        return getPreferences().getLong(key, def);
    }

    /** getBooleanWithDefault and getLongWithDefault under the names most callers use. */
    public static boolean getBoolean(String key, boolean def) {
        return getBooleanWithDefault(key, def);
    }

    public static long getLong(String key, long def) {
        return getLongWithDefault(key, def);
    }

    /**
     * The key includes the app version, so a flag saved under it starts out unset after each
     * version change. Version 6.0.1 gives "sp_key_has_normal6.0.1".
     */
    public static String getHasNormalKey() {
        return "sp_key_has_normal" + PackageUtils.getCurrentVersionName();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    public static SharedPreferences getPreferences() {
        if (prefs == null) {
            prefs = App.Companion.getInstance().getSharedPreferences("ZcBox", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getString(String key, String def) {
        return getStringWithDefault(key, def);
    }

    /** Keeps a limited-time mission's id under its game's id, until the download is reported. */
    public static void saveMissionId(String gameId, String missionId) {
        // The game id itself is the key, so a second mission for the same game replaces the first.
        putString(gameId, missionId);
    }

    /** putBoolean under the name some callers give it. */
    public static void putBoolean3(String key, boolean value) {
        putBoolean(key, value);
    }
}
