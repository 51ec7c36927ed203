/*
 * Static accessors over SpHelper for a single boolean key, so callers never handle the key string;
 * the private constructor keeps the class from being instantiated.
 */
package app.prefs;

import app.util2.SpHelper;

/**
 * Settings the user switches in the settings screen, kept in the app's preferences.
 */
public final class AppSettings {
    private static final String KEY_DOWNLOAD_TIPS_BY_NOT_WIFI = "download_tips_by_not_wifi";

    private AppSettings() {
    }

    /** Whether to ask before downloading on a mobile network; on until switched off. */
    public static boolean getDownloadTipsByNotWifi() {
        return SpHelper.getBooleanWithDefault(KEY_DOWNLOAD_TIPS_BY_NOT_WIFI, true);
    }

    public static void setDownloadTipsByNotWifi(boolean enable) {
        SpHelper.putBoolean(KEY_DOWNLOAD_TIPS_BY_NOT_WIFI, enable);
    }
}
