/*
 * Reads one encrypted string from a multi-process SharedPreferences file, either always or only
 * while its stored timestamp is within 24 hours. encode turns plain text into Base64 AesCipher
 * output for callers to write through the public editor, and decode reverses it. Every failure
 * returns "", including a constructor failure that left the preferences null.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

public final class ConfigStore {
    private SharedPreferences share;
    public SharedPreferences.Editor editor;
    public ConfigStore(Context context) {
        try {
            share = context.getSharedPreferences("leroadcfg", android.content.Context.MODE_MULTI_PROCESS);
            editor = share.edit();
        } catch (Throwable t) {}
    }

    public static String encode(String s) {
        try {
            byte[] raw = AesCipher.encrypt("".getBytes(), s.getBytes("UTF-8"));
            // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP, so the output has no line breaks and
            // must be decoded with the same flags, as decode does.
            byte[] en = Base64.encode(raw, 10);
            return new String(en, "UTF-8");
        } catch (Throwable t) {}
        return "";
    }

    private static String decode(String enc) {
        try {
            byte[] de = Base64.decode(enc, 10);
            de = AesCipher.decrypt("".getBytes(), de);
            return new String(de, "UTF-8");
        } catch (Throwable t) {}
        return "";
    }

    public final String getString() {
        try {
            String s = share.getString("", "");
            return (TextUtils.isEmpty(s)) ? "" : decode(s);
        } catch (Throwable t) {}
        return "";
    }

    private long cacheDuration = 86400000; // 24 * 3600 * 1000

    public final String getStringIfFresh() {
        try {
            // A missing timestamp defaults to now, so an absent entry counts as fresh. One written
            // 25 hours ago has an age of 90,000,000 ms, above the 86,400,000 limit, and returns
            // "".
            long cfgdt = share.getLong("", System.currentTimeMillis());
            long curr = System.currentTimeMillis() - cfgdt;

            if (curr > cacheDuration) return "";

            String s = share.getString("", "");
            return (TextUtils.isEmpty(s)) ? "" : decode(s);
        } catch (Throwable t) {}
        return "";
    }
}
