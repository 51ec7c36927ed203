package filter;

import android.util.Log;

/**
 * Stand-in for an outside SDK's trace step (the SDK isn't in the tree and no registry serves it):
 * logs that its server check runs.
 */
public final class FilterItem {
    private FilterItem() {
    }

    public static void log() {
        Log.d("FilterItem", "server check");
    }
}
