/*
 * Saves a download task and updates its system notification in the same call. save writes the
 * entity through the download2 DownloadManager's DAO, then notify either cancels the task's
 * notification or posts a fresh one from build, keyed by a hash of the entity id. build is also
 * used by the download service for its foreground notification, so it creates the channel itself
 * on API 26 and later. Every tap or dismiss action is a broadcast limited to this package, and its
 * request code comes from the action plus the task id, so tasks do not replace each other's
 * intents.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;

import app.download2.DownloadManager;

/**
 * Saves a task's row and keeps its notification in step: progress while it downloads, "install"
 * once downloaded, none otherwise. Tapping the progress goes to the download page, tapping install
 * installs, dismissing clears them all (the broadcasts of DownloadReceiver, InstallReceiver and
 * DownloadNotificationDeleteReceiver).
 */
public final class DownloadDbHelper {

    /**
     * The static save reaches the instance method notify through this single instance.
     */
    public static final DownloadDbHelper INSTANCE = new DownloadDbHelper();

    static final String CHANNEL_ID = "download";

    private DownloadDbHelper() {
    }

    public static void save(DownloadEntity entity) {
        // The row is written first, and the notification is then built from this same entity
        // object rather than read back from the DAO.
        DownloadManager.INSTANCE.getDao().update(entity);
        INSTANCE.notify(entity);
    }

    /**
     * Same as save.
     */
    public static void saveEntity(DownloadEntity entity) {
        save(entity);
    }

    public void clearNotifications() {
        // cancelAll removes every notification this app has posted, not only the download ones.
        manager(App.Companion.getInstance()).cancelAll();
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void notify(DownloadEntity entity) {
        Context context = App.Companion.getInstance();
        NotificationManager manager = manager(context);
        // The same entity id always gives the same notification id, so each save replaces the
        // task's earlier notification instead of adding another one.
        int id = entity.getId().hashCode();
        // Any status other than these two removes the notification and builds nothing.
        if (entity.getStatus() != DownloadStatus.DOWNLOADING && entity.getStatus() != DownloadStatus.DOWNLOADED) {
            manager.cancel(id);
            return;
        }
        manager.notify(id, build(context, entity));
    }

    /**
     * Also the notification the download service shows while it runs in the foreground.
     */
    public static Notification build(Context context, DownloadEntity entity) {
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists does not add a second one, so calling this on
            // every build is harmless and makes sure the channel exists whichever caller comes
            // first.
            manager(context).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.tab_download_manager), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_download)
                .setOnlyAlertOnce(true)
                .setDeleteIntent(broadcast(context, new Intent("com.gh.zqzs.DOWNLOAD.DELETE"), ""));
        // A null entity gives the service a plain notification that carries only the title.
        if (entity == null) {
            return builder.setContentTitle(context.getString(R.string.tab_download_manager)).build();
        }
        builder.setContentTitle(entity.getGameShowName());
        // A status other than DOWNLOADED falls to the progress branch, which is also the branch
        // the service gets for other statuses.
        if (entity.getStatus() == DownloadStatus.DOWNLOADED) {
            Intent install = new Intent("com.gh.zqzs.INSTALL");
            // The whole entity goes into the extras, under its class name as the key, for the
            // install receiver.
            install.putExtra(DownloadEntity.class.getName(), entity);
            builder.setContentText(context.getString(R.string.download_install))
                    .setAutoCancel(true)
                    .setContentIntent(broadcast(context, install, entity.getId()));
        } else {
            // The float is truncated to an int, so 42.9 shows as "42%" and fills the bar to 42 of
            // 100.
            builder.setContentText((int) entity.getProgress() + "%")
                    .setProgress(100, (int) entity.getProgress(), false)
                    .setContentIntent(broadcast(context, new Intent("com.gh.zqzs.DOWNLOAD"), entity.getId()));
        }
        return builder.build();
    }

    private static PendingIntent broadcast(Context context, Intent intent, String taskId) {
        // The package makes the broadcast explicit, so only this app's receivers get it.
        intent.setPackage(context.getPackageName());
        // For example, action "com.gh.zqzs.INSTALL" plus the task id hashes to a request code of
        // its own. FLAG_UPDATE_CURRENT swaps in the newest extras for that code, and
        // FLAG_IMMUTABLE is required on recent Android versions.
        return PendingIntent.getBroadcast(context, (intent.getAction() + taskId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
