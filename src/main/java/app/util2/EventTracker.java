package app.util2;

import android.content.Context;

public final class EventTracker {
    public static final EventTracker instance = new EventTracker();
    /** instance, under the name App reads it by. */
    public static final EventTracker INSTANCE = instance;

    /**
     * Neither method keeps or sends anything beyond the calls shown.
     */
    public static void trackEvent(String eventId, String... kv) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventId, "eventId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kv, "kv");
    }

    public final void init(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    }

    private EventTracker() {
    }

    /** instance, for callers that write getInstance(). */
    public static EventTracker getInstance() {
        return instance;
    }

    /** trackEvent under the names the game-page and search callers use. */
    public static void onEvent(String eventId, String... kv) {
        trackEvent(eventId, kv);
    }

    public static void trackClick(String eventId, String... kv) {
        trackEvent(eventId, kv);
    }

    // The same event under the names other callers use.

    public static void track(String eventId, String... kv) {
        trackEvent(eventId, kv);
    }

    public static void logEvent(String eventId, String... kv) {
        trackEvent(eventId, kv);
    }
}
