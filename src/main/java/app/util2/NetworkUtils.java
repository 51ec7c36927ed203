/*
 * Forwards to MacUtils.isNetworkAvailable, which is true only when an active network exists and
 * reports itself connected.
 */
package app.util2;

import android.content.Context;

/**
 * Whether the device has a network, for the quiet pre-download of the app's new version.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return MacUtils.isNetworkAvailable(context);
    }
}
