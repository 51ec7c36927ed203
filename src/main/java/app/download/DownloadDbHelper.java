package app.download;

import android.app.NotificationManager;
import android.content.Context;

import com.gh.zqzs.App;

/**
 * Clears the app's download notifications, when one is dismissed or an install starts.
 */
public final class DownloadDbHelper {
    public static final DownloadDbHelper INSTANCE = new DownloadDbHelper();

    private DownloadDbHelper() {
    }

    public final void clearNotifications() {
        NotificationManager manager = (NotificationManager) App.Companion.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
