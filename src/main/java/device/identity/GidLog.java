/*
 * Writes tagged log lines: debug output only while GidManager.debugEnabled is set, errors always.
 */
package device.identity;

import android.util.Log;

public class GidLog {

    public static void debug(String text) {
        if (GidManager.debugEnabled) {
            Log.d("GID_LOG", text);
        }
    }

    public static void error(String text) {
        Log.e("GID_LOG", text);
    }
}
