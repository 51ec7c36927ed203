// Stand-in for the analytics SDK behind applog (its helpers), which no registry serves.
package core;

import android.util.Base64;
import android.util.Log;

public final class AppLogUtils {
    private AppLogUtils() {
    }

    /**
     * True, with the message logged, when the instance is initialized already.
     */
    public static boolean checkNotInitialized(boolean initialized, String message) {
        if (initialized) {
            Log.w("AppLog", message);
        }
        return initialized;
    }

    public static String encode(String value) {
        return value == null ? "" : Base64.encodeToString(value.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
