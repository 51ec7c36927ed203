package app.network2;

import android.app.Activity;
import android.content.Context;

/**
 * Returns the request manager for an activity or context, cast to AppRequestManager.
 */
public final class GlideManager {
    public static AppRequestManager withActivity(Activity activity) {
        return (AppRequestManager) com.bumptech.glide.Glide.t(activity);
    }

    public static AppRequestManager withContext(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.u(context);
    }
}
