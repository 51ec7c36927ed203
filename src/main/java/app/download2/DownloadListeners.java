/*
 * Builds a DownloadListener that ties callbacks from the download engine
 * (download.DownloadManager) to the app's DownloadManager. Engine callbacks carry a task id. The
 * handlers look up the matching DownloadEntity and update its progress, bytes, speed, status or
 * redirect URL, then persist the change. Progress, speed and total-size changes go to UI listeners
 * through DownloadListenerRegistry, keyed by game id, via small notifier objects. Status changes
 * are translated into the app's DownloadStatus and announced on EventBus. Errors are reported to
 * Sentry, and the five known error types cancel the task with a toast.
 */
package app.download2;

import app.download.DownloadDbHelper;
import app.download.DownloadStatus;

import listener.DownloadListener;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;

import download.DownloadError;

import java.util.Map;

import app.util2.PackageUtils;
import app.util2.SentryReporter;
import app.util2.ToastUtils;

import app.download3.DownloadEvents;
import app.download3.EventBus;

public final class DownloadListeners {

    /**
     * The returned anonymous listener captures downloadManager and uses it for every callback.
     */
    public static final DownloadListener createDownloadListener(DownloadManager downloadManager) {
        Intrinsics.checkNotNullParameter(downloadManager, "<this>");
        return new DownloadListener() {

            @Override
            public void onProgress(String id, float progress) {
                Intrinsics.checkNotNullParameter(id, "id");
                // Callbacks for task ids with no loaded entity are ignored.
                DownloadEntity entity = downloadManager.getEntityById(id);
                if (entity == null) {
                    return;
                }
                // The stored progress is the engine value times 100; for example, 0.42 is stored
                // as 42.0.
                entity.setProgress(progress * 100.0f);
                // The downloaded byte count is read from the engine task with the same id, not
                // taken from the callback.
                entity.setDownloadedBytes(download.DownloadManager.getInstance().getTask(id).getDownloadedBytes());
                downloadManager.updateEntity(entity);
                // UI listeners are addressed by the entity's game id, not by the task id.
                DownloadListenerRegistry.INSTANCE.forEachListenerById(entity.getGameId(), new ProgressNotifier(progress));


                downloadManager.reloadEntities();
            }

            @Override
            public void onStatusChanged(String id, download.DownloadStatus status) {
                DownloadStatus downloadStatus;
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(status, "status");
                // The status handler reads the entity from the DAO, not from the manager's cached
                // list used by the other callbacks.
                DownloadEntity entity = downloadManager.getDao().findById(id);

                // An entity still marked as unknown is reported as a newly started download
                if (status == download.DownloadStatus.DOWNLOADING || status == download.DownloadStatus.QUEUED || status == download.DownloadStatus.UNKNOWN || status == download.DownloadStatus.WAITINGWIFI) {
                    if (entity != null) {
                        if (entity.getStatus() == DownloadStatus.UNKNOWN) {
                            EventBus.INSTANCE.post(new DownloadEvents.DownloadStarted(entity));
                        }
                    }
                }

                // Maps engine status to app status. COMPLETED becomes DOWNLOADED, and AUTOPAUSED
                // is shown as WAITINGWIFI after a hint toast.
                switch (status) {
                    case DOWNLOADING:
                        downloadStatus = DownloadStatus.DOWNLOADING;
                        break;
                    case PAUSED:
                        downloadStatus = DownloadStatus.PAUSED;
                        break;
                    case QUEUED:
                        downloadStatus = DownloadStatus.QUEUED;
                        break;
                    case WAITINGWIFI:
                        downloadStatus = DownloadStatus.WAITINGWIFI;
                        break;
                    case COMPLETED:
                        downloadStatus = DownloadStatus.DOWNLOADED;
                        break;
                    case AUTOPAUSED:
                        ToastUtils.showHint(App.Companion.getInstance().getString(R.string.download_auto_pause_hint));
                        downloadStatus = DownloadStatus.WAITINGWIFI;
                        break;
                    case CANCELLED:
                        // A cancelled download of an installed package becomes UPDATABLE if
                        // PackageUtils.isUpdatable says so, otherwise INSTALLED. With no entity,
                        // or no installed package, it becomes UNKNOWN.
                        downloadStatus = entity != null && downloadManager.isInstalled(entity.getPackageName())
                                ? PackageUtils.isUpdatable(entity.getPackageName(), entity.getVersion()) ? DownloadStatus.UPDATABLE
                                : DownloadStatus.INSTALLED : DownloadStatus.UNKNOWN;
                        break;
                    default:
                        // The engine's UNKNOWN status and any status not listed above end up as
                        // UNKNOWN.
                        downloadStatus = DownloadStatus.UNKNOWN;
                }

                // After cancellation the entity leaves the manager's list, but its record is saved
                // again with UNKNOWN status. The game therefore stays stored with no download
                // state.
                if (status == download.DownloadStatus.CANCELLED && entity != null) {
                    downloadManager.deleteEntity(entity);
                    downloadManager.reloadEntities();
                    entity.setStatus(DownloadStatus.UNKNOWN);
                    DownloadDbHelper.save(entity);
                }
                // Completed, cancelled, paused and auto-paused downloads count as stopped. Queued,
                // waiting and running ones do not.
                if (status == download.DownloadStatus.COMPLETED || status == download.DownloadStatus.CANCELLED || status == download.DownloadStatus.PAUSED || status == download.DownloadStatus.AUTOPAUSED) {
                    DownloadManager.onDownloadStopped();
                }

                // The status update is keyed by game id when the entity has one, and falls back to
                // the task id otherwise.
                if (entity != null) {
                    String gameId = entity.getGameId();
                    if (gameId != null) {
                        id = gameId;
                    }
                }
                downloadManager.updateStatus(id, downloadStatus);
            }

            @Override
            public void onError(String id, DownloadError error) {
                Intrinsics.checkNotNullParameter(id, "id");
                // Any failure in the lookup or the report only prints a stack trace. The error
                // handling below still runs.
                try {
                    DownloadEntity entity = downloadManager.getDao().findById(id);
                    // The error type name and the game's display name are sent as tags, each null
                    // when unavailable.
                    SentryReporter.reportEvent("\u4e0b\u8f7d\u9519\u8bef", "error.type", error == null ? null : error.name(), "game.name", entity == null ? null : entity.getDisplayName());
                    if (entity != null) {
                        DownloadDbHelper.save(entity);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // A null error, or a type not listed below, leaves the task alone. Each listed
                // type cancels the task by its id and shows its own toast.
                if (error != null) {
                    switch (error) {
                        case CONTENT_LENGTH_IS_ZERO:

                            DownloadManager.cancelByUniqueId(downloadManager, id, false, 2, null);
                            ToastUtils.showToast("\u6587\u4ef6\u957f\u5ea6\u4e3a\u7a7a\uff0c\u8bf7\u5411\u5ba2\u670d\u53cd\u9988");

                            break;
                        case CONNECTION_ERROR:

                            DownloadManager.cancelByUniqueId(downloadManager, id, false, 2, null);
                            ToastUtils.showToast("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u540e\u518d\u8bd5");

                            break;
                        case FILE_CORRUPTED:

                            DownloadManager.cancelByUniqueId(downloadManager, id, false, 2, null);
                            ToastUtils.showToast("\u6587\u4ef6\u5df2\u635f\u574f\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d");

                            break;
                        case HTTP_NOT_FOUND:

                            DownloadManager.cancelByUniqueId(downloadManager, id, false, 2, null);
                            ToastUtils.showToast("\u5b89\u88c5\u5305\u5931\u6548\uff0c\u8bf7\u5411\u5ba2\u670d\u53cd\u9988");

                            break;
                        case EMPTY_URL:

                            DownloadManager.cancelByUniqueId(downloadManager, id, false, 2, null);
                            ToastUtils.showToast("\u4e0b\u8f7d\u94fe\u63a5\u4e3a\u7a7a\uff0c\u8bf7\u5411\u5ba2\u670d\u53cd\u9988");

                            break;
                        default:
                            return;
                    }

                    return;
                }
            }

            @Override
            public void onSpeed(String id, float speed) {
                Intrinsics.checkNotNullParameter(id, "id");
                // Unknown ids are ignored. Listeners are notified first, then the speed is saved
                // through DownloadDbHelper rather than updateEntity.
                DownloadEntity entity = downloadManager.getEntityById(id);
                if (entity != null) {
                    DownloadListenerRegistry.INSTANCE.forEachListenerById(entity.getGameId(), new SpeedNotifier(speed));



                    entity.setSpeed(speed);
                    DownloadDbHelper.save(entity);
                }
            }

            @Override
            public void onTotalBytes(String id, long totalBytes) {
                Intrinsics.checkNotNullParameter(id, "id");
                DownloadEntity entity = downloadManager.getEntityById(id);
                if (entity != null) {
                    entity.setTotalBytes(totalBytes);
                    downloadManager.updateEntity(entity);
                }
                // Listeners are notified even when no entity matches; the task id then stands in
                // for the game id.
                DownloadListenerRegistry downloadListenerRegistry = DownloadListenerRegistry.INSTANCE;
                String gameId = entity == null ? null : entity.getGameId();
                if (gameId == null) {
                    gameId = id;
                }
                downloadListenerRegistry.forEachListenerById(gameId, new TotalBytesNotifier(totalBytes));

                downloadManager.reloadEntities();
            }

            @Override
            public void onRedirected(String id, String redirectedUrl) {
                Map<String, String> meta;
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(redirectedUrl, "redirectedUrl");
                DownloadEntity entity = downloadManager.getEntityById(id);
                if (entity == null) {
                    return;
                }
                // The redirect URL is kept in two places: on the entity, and in the engine task's
                // meta map under "download_redirected_url".
                entity.setRedirectedUrl(redirectedUrl);
                downloadManager.updateEntity(entity);
                meta = download.DownloadManager.getInstance()
                        .getTask(id)
                        .getMeta();
                // Fails if the task returns no meta map.
                Intrinsics.checkNotNullExpressionValue(meta, "getInstance()\n          \u2026                    .meta");
                meta.put("download_redirected_url", redirectedUrl);
            }
        };
    }
}
