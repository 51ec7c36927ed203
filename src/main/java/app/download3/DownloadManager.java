/*
 * Runs DownloadAction commands on the core engine (download.DownloadManager), while the task rows
 * stay in app.download2.DownloadManager. New downloads go through start. resumeWaiting sweeps
 * every task. Every other command first finds the entity by game id, then by entity id, and does
 * nothing if neither matches. Every request given to the engine gets a new DownloadListeners
 * listener bound to the entity store, and pause and cancel call such a listener themselves when
 * the engine will not report. Resume rebuilds requests that the engine has lost, and restart
 * deletes the files and resets the row before enqueuing again.
 */
package app.download3;

import android.content.Context;

import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.download.modern.ApkDownloadAction;
import com.gh.zqzs.common.download_refactor.DownloadAction;
import com.gh.zqzs.data.Apk;

import java.io.File;

import app.download.DownloadStatus;
import app.download.DownloadTask;
import app.download2.DownloadListeners;
import app.storage.StorageHelper;
import app.util2.MacUtils;
import connection.DefaultConnectionProvider;
import download.DownloadRequest;
import downloadevents.DownloadMonitor;

/**
 * The download service's side of the downloads: runs each command on the core engine (package
 * download), with the app's listener (DownloadListeners) turning the engine's events into rows,
 * bus events and screen updates. Tasks are keyed by the entity id; a command may name the game id
 * instead, which is looked up first.
 */
public final class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * The engine singleton, fetched once when the class loads and shared by every method.
     */
    private static final download.DownloadManager core = download.DownloadManager.getInstance();

    private DownloadManager() {
    }

    /**
     * Written fully qualified because this class has the same simple name.
     */
    private static app.download2.DownloadManager entities() {
        return app.download2.DownloadManager.INSTANCE;
    }

    public static void download(DownloadAction action) {
        // These two commands need no existing entity, so they are handled before the lookup.
        if (action.getCommand() == DownloadCommand.download) {
            start(action);
            return;
        }
        if (action.getCommand() == DownloadCommand.resumeWaiting) {
            INSTANCE.resumeWaiting();
            return;
        }
        // The action's id is tried first as a game id, then as an entity id.
        DownloadEntity entity = entities().getEntityByGameId(action.getGameId());
        if (entity == null) {
            entity = entities().getEntityById(action.getGameId());
        }
        if (entity == null) {
            return;
        }
        switch (action.getCommand()) {
            case pause:
                INSTANCE.pauseDownload(entity.getId());
                break;
            case resume:
                resumeDownload(entity.getId(), false);
                break;
            case restart:
                restartDownload(entity.getId(), false);
                break;
            case cancel:
                // A cancel that comes from an action always deletes the finished package as well.
                cancelDownload(entity.getId(), true);
                break;
            // download and resumeWaiting have already returned above.
            default:
                break;
        }
    }

    public static void downloadApk(ApkDownloadAction action) {
        start(action.toDownloadAction());
    }

    /**
     * A package already known as a task is resumed instead of fetched again.
     */
    private static void start(DownloadAction action) {
        Apk apk = action.getApk();
        if (apk == null) {
            return;
        }
        DownloadEntity existing = entities().getEntityByGameId(apk.getGameId());
        if (existing == null) {
            existing = entities().getEntityById(apk.getGameId());
        }
        // A repeated download request resumes the existing task, and none of the action's show
        // name, demo or update flags are applied to that row.
        if (existing != null) {
            resumeDownload(existing.getId(), false);
            return;
        }
        Context context = App.Companion.getInstance();
        // A missing page track gives an empty page name.
        String pageName = action.getPageTrack() == null ? "" : action.getPageTrack().getPath();
        // The directory path ends with a separator because file paths are built later as dirPath +
        // fileName.
        DownloadTask task = new DownloadTask(apk, StorageHelper.getDownloadDir().getAbsolutePath() + File.separator,
                pageName, false, true, context, new DefaultConnectionProvider(), action.getAutoDownload());
        task.getMeta().put(DownloadEntity.KEY_DOWNLOAD_GAME_ID, action.getGameId());
        task.getMeta().put(DownloadEntity.KEY_DOWNLOAD_GAME_SHOW_NAME, action.getShowName());
        task.getMeta().put(DownloadEntity.KEY_DOWNLOAD_GAME_VERSION_SUFFIX, action.getVersionSuffix());
        DownloadEntity entity = task.toDownloadEntity();
        entity.setDemoDownload(action.getDemoDownload());
        entity.setUpdate(action.getUpdate());
        // The entity is registered before the engine receives the task, so it exists whenever the
        // engine first reports.
        entities().addEntity(entity);
        enqueue(task);
    }

    private static void enqueue(DownloadRequest request) {
        // Each request gets its own new listener, bound to the same entity store.
        request.setListener(DownloadListeners.createDownloadListener(entities()));
        core.enqueue(request.getTaskId(), request);
    }

    /**
     * A task the engine still runs stops at its next read and reports PAUSED itself; any other is
     * reported paused here.
     */
    public void pauseDownload(String id) {
        // The status is read before pause changes it. A task that is only queued, or unknown to
        // the engine, counts as not running, so the listener is told PAUSED directly.
        boolean running = core.getStatus(id) == download.DownloadStatus.DOWNLOADING;
        core.pause(id);
        // An id with no row gets no status call.
        if (!running && entities().getEntityById(id) != null) {
            DownloadListeners.createDownloadListener(entities()).onStatusChanged(id, download.DownloadStatus.PAUSED);
        }
    }

    /**
     * A task the engine no longer holds (after a restart of the app) is built again from its row,
     * with the total it had, so the rest of the file is fetched. With mobile the task may go on over
     * mobile data.
     */
    public static void resumeDownload(String id, boolean mobile) {
        DownloadEntity entity = entities().getEntityById(id);
        if (entity == null) {
            return;
        }
        // The engine's live request is used when it still holds the task.
        DownloadRequest request = core.getTask(id);
        if (request == null) {
            request = DownloadTask.Companion.buildRequest(entity);
            request.setTotalLength(entity.getTotalBytes());
        }
        if (mobile) {
            // Only with mobile is the current network type added under this header key. Otherwise
            // the request's headers are left as they are.
            request.getHeaders().put("download_network_status_key", MacUtils.getNetworkType(App.Companion.getInstance()));
        }
        // Resumed is posted before the engine acts, whether the request is enqueued anew or
        // resumed in place.
        DownloadMonitor.instance.post(new DownloadEvents.Resumed(entity));
        // A rebuilt request goes through enqueue so it gets a listener, while one the engine holds
        // is resumed in place.
        if (core.getTask(id) == null) {
            enqueue(request);
        } else {
            core.resume(id);
        }
    }

    /**
     * Starts the file again from its first byte.
     */
    public static void restartDownload(String id, boolean mobile) {
        DownloadEntity entity = entities().getEntityById(id);
        if (entity == null) {
            return;
        }
        DownloadRequest running = core.getTask(id);
        if (running != null) {
            // The old run is marked cancelled and removed from the engine, so the new request
            // under the same id does not meet it.
            running.updateStatus(download.DownloadStatus.CANCELLED);
            core.removeTask(id);
        }
        // Both the partial file and the package of the same name are removed. A missing file only
        // makes delete return false.
        new File(entity.getDirPath() + entity.getFileName()).delete();
        new File(entity.getDirPath() + entity.getFileName() + ".apk").delete();
        // The row is reset, saved and reloaded before the new request is built from it, so
        // buildRequest sees zero bytes and QUEUED.
        entity.setDownloadedBytes(0L);
        entity.setTotalBytes(0L);
        entity.setProgress(0f);
        entity.setStatus(DownloadStatus.QUEUED);
        entities().updateEntity(entity);
        entities().reloadEntities();
        DownloadRequest request = DownloadTask.Companion.buildRequest(entity);
        if (mobile) {
            request.getHeaders().put("download_network_status_key", MacUtils.getNetworkType(App.Companion.getInstance()));
        }
        enqueue(request);
    }

    /**
     * The engine forgets the task and drops its partial file; a finished package goes too with
     * deleteFile. The row is then removed through the listener's CANCELLED handling.
     */
    public static void cancelDownload(String id, boolean deleteFile) {
        DownloadEntity entity = entities().getEntityById(id);
        // The engine drops the task even when no row exists.
        core.cancel(id);
        if (entity == null) {
            return;
        }
        if (deleteFile) {
            // For a fileName of "x", this deletes dirPath + "x.apk".
            new File(entity.getDirPath() + entity.getFileName() + ".apk").delete();
        }
        // The listener is given CANCELLED directly, whether or not the engine reports it too.
        DownloadListeners.createDownloadListener(entities()).onStatusChanged(id, download.DownloadStatus.CANCELLED);
    }

    /**
     * Tasks that stopped for want of Wi-Fi go on, and so do queued ones.
     */
    public void resumeWaiting() {
        for (DownloadEntity entity : entities().getEntities()) {
            // Only rows waiting for Wi-Fi are resumed here, with mobile false. Queued tasks are
            // left to the engine.
            if (entity.getStatus() == DownloadStatus.WAITINGWIFI) {
                resumeDownload(entity.getId(), false);
            }
        }
        core.resumeQueued();
    }
}
