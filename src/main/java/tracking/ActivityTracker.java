package tracking;

import android.app.Activity;

/**
 * Page-track hook for a back press that closes an activity; like the other tracking hooks, it
 * records nothing.
 */
public final class ActivityTracker {

    private ActivityTracker() {
    }

    public static void onActivityBack(Activity activity) {
    }
}
