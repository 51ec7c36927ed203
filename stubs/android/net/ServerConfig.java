package net;

import android.util.Log;

/**
 * Stand-in for an outside SDK's server settings (the SDK isn't in the tree and no registry serves
 * it): its server's address comes from the setting "sdk.server.url" (empty when unset, so no
 * server answers and the check fails), and a failed request is logged.
 */
public final class ServerConfig {
    private ServerConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty("sdk.server.url", "");
    }

    public static void logError() {
        Log.w("ServerConfig", "request to " + getBaseUrl() + " failed");
    }
}
