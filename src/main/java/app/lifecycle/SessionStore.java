/*
 * Holds a process-wide session token and device id in static fields reached through a single
 * INSTANCE; both start as empty strings, and each setter rejects null through a Kotlin parameter
 * check.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();
    private static String sessionToken = "";
    private static String deviceId = "";

    private SessionStore() {}

    public final String getSessionToken() {
        return sessionToken;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setSessionToken(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        sessionToken = value;
    }

    public final void setDeviceId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        deviceId = value;
    }
}
