/*
 * Entry points that return Glide's request manager cast to AppRequestManager; the cast throws
 * ClassCastException unless Glide is configured to create AppRequestManager instances.
 */
package app.network2;

import android.app.Activity;
import android.content.Context;

public final class GlideManager {
    public static AppRequestManager withActivity(Activity activity) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(activity);
    }

    public static AppRequestManager withContext(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }

    /** The same, as callers name it. */
    public static AppRequestManager with(Activity activity) {
        return withActivity(activity);
    }

    public static AppRequestManager with(Context context) {
        return withContext(context);
    }
}
