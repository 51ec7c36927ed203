package app.util2;

import android.content.Context;

public final class EventTracker {
    public static final EventTracker instance = new EventTracker();

    /**
     * Neither method keeps or sends anything beyond the calls shown.
     */
    public static void trackEvent(String eventId, String... kv) {
        cf.k_2.e(eventId, "eventId");
        cf.k_2.e(kv, "kv");
    }

    public final void init(Context context) {
        cf.k_2.e(context, "context");
    }

    private EventTracker() {
    }
}
