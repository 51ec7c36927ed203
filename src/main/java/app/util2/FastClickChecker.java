/*
 * Drops repeat clicks on the same view id within a time window; isFastDoubleClick uses id -1 and a
 * 1000 ms window.
 */
package app.util2;

import android.util.Log;

public class FastClickChecker {

    private static long lastClickTime;

    private static long clickInterval = 1000;

    private static int lastViewId = -1;

    public static boolean isFastDoubleClick() {
        return isFastClickWithin(-1, clickInterval);
    }

    public static boolean isFastClickWithin(int viewId, long ms) {
        long time = System.currentTimeMillis();
        long t = lastClickTime;
        // A rejected click does not update the stored time, so the window runs from the last
        // accepted click. A different id, or the very first click, is always accepted.
        if (lastViewId == viewId && t > 0 && time - t < ms) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }


    /** isFastClickWithin under the name some callers give it. */
    public static boolean isFastClick(int viewId, long ms) {
        return isFastClickWithin(viewId, ms);
    }
}
