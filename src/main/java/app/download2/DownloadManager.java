/*
 * Keeps the download task list and routes download commands for the app. Each command goes to the
 * download3 manager when the service has been marked bound, and otherwise is wrapped in an intent
 * that starts FileDownloadService. The tasks are mirrored from the DAO into a static list. That
 * list is reloaded after each insert, delete or status write. Package added, removed and replaced
 * events on RxBus queue a pass that matches task and app statuses against the installed
 * third-party packages. Loading the class reads the tasks and queues the first such pass.
 * markServiceBound and resetServiceState decide which route later commands take.
 */
package app.download2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.download.DownloadDao;
import app.download.DownloadDbHelper;
import app.download.DownloadStateListener;
import app.download.DownloadStatus;

import app.download3.DownloadCommand;
import app.download3.DownloadEvents;
import app.download3.EventBus;

import com.gh.zqzs.App;
import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.download.modern.ApkDownloadAction;
import com.gh.zqzs.common.download_refactor.DownloadAction;
import com.gh.zqzs.common.download_refactor.FileDownloadService;
import com.gh.zqzs.data.PageTrack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.AppInfo;
import app.model.Game;

import download.DownloadExecutors;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import bus.RxBus;
import rxbus.RxBusEvent;

import schedulers.RxSchedulers;

import app.util2.CommonExtensionsKt;
import app.util2.EventTracker;
import app.util2.Md5Util;
import app.util2.PackageUtils;
import app.util2.SentryReporter;
import app.util2.SpHelper;
import app.util2.ToastUtils;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util2.FileUtils;

/**
 * 全局下载管理器
 */
public final class DownloadManager {
    /**
     * Single shared instance. All state below is static, so the instance methods and the static
     * ones share the same fields.
     */
    public static final DownloadManager INSTANCE = new DownloadManager();
    /**
     * The DAO is fetched when the class loads, so the database must be usable the first time
     * anything touches this class.
     */
    private static final DownloadDao dao = AppDataBase.Companion.getDatabase().getDownloadDao();
    /**
     * A snapshot of every task row. reloadEntities replaces the whole list rather than changing it
     * in place, so a caller that holds an older reference keeps iterating a list that no longer
     * changes.
     */
    private static List<DownloadEntity> downloadEntities;
    public static boolean hasUpdatable;
    /**
     * Stays null until the first package scan. After that it is replaced only when a scan returns
     * a non-empty list. An empty scan therefore keeps the previous names instead of marking every
     * app as uninstalled.
     */
    private static ArrayList<String> installedAppList;
    /**
     * Set by startDownloadService when the service was started as a foreground service.
     * stopServiceIfForeground and persistEntityAsync clear it.
     */
    private static boolean isForeground;
    /**
     * Every command method checks this flag to choose between the download3 manager and the
     * service intent.
     */
    private static boolean serviceBound; // 标记服务是否已绑定

    /**
     * Held weakly, so the manager does not keep the service alive. Readers must allow for get()
     * returning null.
     */
    private static WeakReference<FileDownloadService> serviceRef;

    private DownloadManager() {
    }

    /**
     * Counts the current snapshot, which is filled as soon as the class loads.
     */
    public static final int getEntityCount() {
        return downloadEntities.size();
    }

    private boolean isServiceBound() {
        return serviceBound;
    }

    static {
        // Loaded synchronously on the thread that first touches the class. This means the list
        // exists before init runs on the serial executor.
        downloadEntities = new ArrayList<>(dao.getAllEntities());

        DownloadExecutors.getInstance().getSerialExecutor().execute(() -> {
            init();
        });

        // The returned subscriptions are not kept, so these three listeners stay active for as
        // long as the process runs.
        RxBus.INSTANCE.observe(RxBusEvent.Action.ACTION_PACKAGE_ADDED, RxBusEvent.class)
                .subscribe((RxBusEvent event) -> onPackageAdded(event));

        RxBus.INSTANCE.observe(RxBusEvent.Action.ACTION_PACKAGE_REMOVED, RxBusEvent.class)
                .subscribe((RxBusEvent event) -> onPackageRemoved(event));

        RxBus.INSTANCE.observe(RxBusEvent.Action.ACTION_PACKAGE_REPLACED, RxBusEvent.class)
                .subscribe((RxBusEvent event) -> onPackageReplaced(event));
    }

    public static final void setService(FileDownloadService service) {
        serviceRef = new WeakReference<>(service);
    }

    /**
     * After this call, every command goes through startDownloadService until markServiceBound is
     * called again.
     */
    public static final void resetServiceState() {
        serviceBound = false;
        isForeground = false;
    }

    public static final void markServiceBound() {
        serviceBound = true;
    }

    /**
     * Removes the stored mission id for this game after a successful report, so a later DOWNLOADED
     * status for the same game does not report it again.
     */
    private static final void onUploadSuccess(String gameId, ResponseBody response) {
        Log.e("DownloadManager", "上传下载限时任务完成事件成功");
        SpHelper.remove(gameId);
    }

    private static final void onUploadError(Throwable error) {
        error.printStackTrace();
        Log.e("DownloadManager", "上传下载限时任务完成事件失败");
    }


    /**
     * Does nothing unless the service is both bound and in the foreground. isForeground is cleared
     * even when the weak reference is already empty.
     */
    public final void stopServiceIfForeground() {
        if (isServiceBound() && isForeground) {
            FileDownloadService service;
            WeakReference<FileDownloadService> ref = serviceRef;
            if (ref != null && (service = ref.get()) != null) {
                service.stopForegroundService();
            }
            isForeground = false;
        }
    }


    public final DownloadDao getDao() {
        return dao;
    }

    public final List<DownloadEntity> getEntities() {
        return downloadEntities;
    }

    /**
     * Same routing as restart, resume and cancel. When the service is bound and no task has this
     * gameId, the call does nothing. When it is not bound, the service receives the gameId without
     * any lookup.
     */
    public static final void pause(String gameId) {
        if (INSTANCE.isServiceBound()) {
            // 直接使用 download3 处理
            DownloadEntity entity = INSTANCE.getEntityByGameId(gameId);
            if (entity != null) {
                app.download3.DownloadManager.INSTANCE.pauseDownload(entity.getId());
            }
        } else {
            // 交给 FileDownloadService 处理
            INSTANCE.startDownloadService(DownloadAction.factory.create(gameId, DownloadCommand.pause));
        }
    }

    /**
     * removeEntity swaps downloadEntities for a freshly loaded list, so this iterator keeps
     * walking the old list. Every INSTALLED or UPDATABLE task is deleted. Each deletion reloads
     * the list from the DAO and posts two bus events.
     */
    private final void removeInstalledEntities() {
        Iterator it = downloadEntities.iterator();
        while (it.hasNext()) {
            DownloadEntity entity = (DownloadEntity) it.next();
            if (entity.getStatus() == DownloadStatus.INSTALLED || entity.getStatus() == DownloadStatus.UPDATABLE) {
                removeEntity(entity);
            }
        }
    }

    public final void reloadEntities() {
        downloadEntities = new ArrayList<>(dao.getAllEntities());
    }

    /**
     * Writes only to the DAO and leaves the snapshot unchanged. A caller must call reloadEntities
     * afterwards, as persistEntityAsync does.
     */
    public final void updateEntity(DownloadEntity downloadEntity) {
        dao.update(downloadEntity);
    }

    /**
     * Linear scan that returns the first task with an equal gameId. Because Objects.equals is
     * used, a null gameId matches a task whose gameId is null.
     */
    public final DownloadEntity getEntityByGameId(String gameId) {
        for (final DownloadEntity item : downloadEntities) {
            if (Objects.equals(item.getGameId(), gameId)) return item;
        }
        return null;
    }

    public final DownloadEntity getEntityById(String uniqueId) {
        for (final DownloadEntity item : downloadEntities) {
            if (Objects.equals(item.getId(), uniqueId)) return item;
        }
        return null;
    }


    /**
     * The snapshot is reloaded before the events are posted, so listeners that re-read getEntities
     * see the list without the deleted task.
     */
    public final void removeEntity(DownloadEntity downloadEntity) {
        dao.delete(downloadEntity);
        reloadEntities();
        RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE);
        RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_DOWNLOAD_LIST_CHANGED);
    }


    public static final void restart(String gameId, boolean autoInstall) {
        if (INSTANCE.isServiceBound()) {
            // 直接使用 download3 处理
            DownloadEntity entity = INSTANCE.getEntityByGameId(gameId);
            if (entity != null) {
                app.download3.DownloadManager.restartDownload(entity.getId(), autoInstall);
            }
        } else {
            // 交给 FileDownloadService 处理
            INSTANCE.startDownloadService(DownloadAction.factory.create(gameId, DownloadCommand.restart));
        }
    }


    public static final void resume(String gameId, boolean autoInstall) {
        if (INSTANCE.isServiceBound()) {
            // 直接使用 download3 处理
            DownloadEntity entity = INSTANCE.getEntityByGameId(gameId);
            if (entity != null) {
                app.download3.DownloadManager.resumeDownload(entity.getId(), autoInstall);
            }
        } else {
            // 交给 FileDownloadService 处理
            INSTANCE.startDownloadService(DownloadAction.factory.create(gameId, DownloadCommand.resume));
        }
    }


    @SuppressLint("CheckResult")
    public final void updateStatus(String gameId, final DownloadStatus status) {
        DownloadEntity entity = getEntityByGameId(gameId);
        if (entity != null) {
            switch (status) {
                case DOWNLOADED:
                    EventBus.INSTANCE.post(new DownloadEvents.DownloadedEvent(entity));

                    // The file is saved without an extension and gets ".apk" here. Every later
                    // check in this branch uses the new name: dirPath "/d/" with fileName "g1"
                    // becomes "/d/g1.apk".
                    FileUtils.renameFile(entity.getDirPath() + entity.getFileName(), entity.getDirPath() + entity.getFileName() + ".apk");


                    // A mission id stored under the gameId key means a timed task is waiting for
                    // this download. The id is sent with the game id, and onUploadSuccess then
                    // deletes the key.
                    final String u8CounterString = SpHelper.getString(gameId);
                    if (!TextUtils.isEmpty(u8CounterString)) {
                        Map params = new HashMap();
                        params.put("game_id", gameId);
                        params.put("mission_id", SpHelper.getString(gameId));

                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());
                        CommonExtensionsKt.getRepository().recordApkDownload(body)
                                .subscribeOn(RxSchedulers.getIoScheduler())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((ResponseBody it) -> {
                                    onUploadSuccess(gameId, it);
                                }, (Throwable it) -> {
                                    onUploadError(it);
                                });
                    }

                    EventTracker.track("download_complete_event", "[下载]的下载完成",  entity.getDisplayName());
                    // Auto-install is on unless the "auto_install" preference has been set to
                    // false.
                    final boolean autoInstall = SpHelper.getBoolean("auto_install", true);
                    if (autoInstall) {
                        EventTracker.track("download_button_click", "自动安装",  entity.getDisplayName());

                        // A missing APK cancels the task with deleteFile true, so the task is
                        // removed instead of staying as a broken DOWNLOADED entry.
                        if (FileUtils.isMissing(entity.getDirPath() + entity.getFileName() + ".apk")) {
                            ToastUtils.show("解析包出错（可能被误删了），请重新下载");
                            cancel(entity.getGameId(), true);
                        } else {
                            // 发送安装事件
                            EventBus.INSTANCE.post(new DownloadEvents.InstallEvent(entity));
                            PackageUtils.installApk(App.Companion.getInstance(), entity.getDirPath() + entity.getFileName() + ".apk");
                        }
                    }


                    // Reporting and the download record run inside one catch-all, so a failure in
                    // any of them cannot stop the status from being saved below.
                    try {
                        String apkPath = entity.getDirPath() + entity.getFileName() + ".apk";
                        if (!FileUtils.isMissing(apkPath)) {
                            // A file that exists but cannot be parsed as a package is reported
                            // along with its size on disk, the expected size, its MD5 and its URL,
                            // and the user is shown an error.
                            if (PackageUtils.getArchiveInfo(entity.getDirPath() + entity.getFileName() + ".apk") == null) {
                                SentryReporter.reportEvent("解析包错误",
                                        "file.size", String.valueOf(new File(apkPath).length()),
                                        "real.size", String.valueOf(entity.getTotalBytes()),
                                        "game.name", entity.getDisplayName(),
                                        "file.md5", Md5Util.md5OfFile(new File(apkPath)),
                                        "file.url", entity.getUrl()
                                );
                                ToastUtils.showError("安装包已损坏");
                            }
                        } else {
                            SentryReporter.reportEvent("下载错误",
                                    "error.type", "APK_FILE_NOT_FOUND",
                                    "game.name", entity.getDisplayName()
                            );
                        }
                        JSONObject json = new JSONObject();
                        json.put("game_id", gameId);
                        RequestBody body = CommonExtensionsKt.jsonToRequestBody(json);
                        CommonExtensionsKt.getRepository().recordGameDownload(body)
                                .subscribeOn(RxSchedulers.getIoScheduler())
                                .subscribe();
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                    break;
                case PAUSED:
                    EventBus.INSTANCE.post(new DownloadEvents.PausedEvent(entity));
                    break;
                case WAITINGWIFI:
                    EventBus.INSTANCE.post(new DownloadEvents.WaitingWifiEvent(entity));
                    break;
                case INSTALLED:
                    EventBus.INSTANCE.post(new DownloadEvents.InstalledEvent(entity));
                    break;
                default:
                    break;
            }

            // The status is written only after the side effects above have run. It is persisted
            // twice: once immediately through DownloadDbHelper, and once on the serial executor,
            // which also reloads the snapshot.
            entity.setStatus(status);
            DownloadExecutors.getInstance().getSerialExecutor().execute(() -> persistEntityAsync(entity));
            DownloadDbHelper.saveEntity(entity);
        }
        // Runs even when no task matches. syncEntityStatus relies on this to push statuses to
        // listeners of apps that have no download task.
        DownloadListenerRegistry.INSTANCE.notifyStatus(gameId, status);
    }


    /**
     * Runs on the serial executor. It writes the task, reloads the snapshot, and stops a
     * foreground service once the DAO reports no downloading tasks.
     */
    private static final void persistEntityAsync(DownloadEntity entity) {
        INSTANCE.updateEntity(entity);
        INSTANCE.reloadEntities();

        // 如果服务在前台运行，并且下载中列表已空，则关闭服务
        if (isForeground && dao.getDownloadingEntities().isEmpty()) {
            INSTANCE.stopServiceIfForeground();
        }
    }


    /**
     * Mirrors removeEntity: the snapshot is reloaded before the size and list events are posted.
     */
    public final void addEntity(DownloadEntity downloadEntity) {
        dao.insert(downloadEntity);
        reloadEntities();
        RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE);
        RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_DOWNLOAD_LIST_CHANGED);
    }


    public final void addGameListener(String gameId, DownloadStateListener l) {
        DownloadListenerRegistry.INSTANCE.unregisterListener(gameId, l);
    }

    public final void addAppListener(AppInfo appInfo, DownloadStateListener l) {
        // Each AppInfo registered here is one of the apps that syncEntityStatus checks against the
        // installed packages.
        DownloadListenerRegistry.INSTANCE.registerListener(appInfo, l);
    }

    public final void removeGameListener(String uniqueId, DownloadStateListener listener) {
        DownloadListenerRegistry.INSTANCE.unregisterListenerByUniqueId(uniqueId, listener);
    }

    /**
     * Bit 2 of mask forces deleteFile to true. For example, mask 2 with false cancels with
     * deletion, while mask 0 or 1 keeps the caller's value. handler is ignored.
     */
    public static void cancel(String gameId, boolean deleteFile, int mask, Object handler) {
        if ((mask & 2) != 0) deleteFile = true;
        cancel(gameId, deleteFile);
    }

    public static final void cancel(String gameId, boolean deleteFile) {
        if (INSTANCE.isServiceBound()) {
            // 走 download3 的逻辑
            DownloadEntity entity = INSTANCE.getEntityByGameId(gameId);
            if (entity != null) {
                app.download3.DownloadManager.cancelDownload(entity.getId(), deleteFile);
            }
        } else {
            // 走 Service 逻辑
            INSTANCE.startDownloadService(DownloadAction.factory.create(gameId, DownloadCommand.cancel));
        }
    }


    public static void cancelByUniqueId(DownloadManager instance, String uniqueId, boolean deleteFile, int mask, Object handler) {
        if ((mask & 2) != 0) deleteFile = true;
        instance.cancelByUniqueId(uniqueId, deleteFile);
    }

    /**
     * Unlike cancel by gameId, the unique id is passed straight to download3 or to the service
     * without looking up a task. An unknown id is not filtered out here.
     */
    public final void cancelByUniqueId(String uniqueId, boolean deleteFile) {
        if (isServiceBound()) {
            // 直接调用 download3.cancelDownload
            app.download3.DownloadManager.cancelDownload(uniqueId, deleteFile);
        } else {
            // 走 Service 逻辑
            startDownloadService(DownloadAction.factory.create(uniqueId, DownloadCommand.cancel));
        }
    }


    public static final void resumeWaiting() {
        if (INSTANCE.isServiceBound()) {
            app.download3.DownloadManager.INSTANCE.resumeWaiting();
        } else {
            INSTANCE.startDownloadService(DownloadAction.factory.create("", DownloadCommand.resumeWaiting));
        }
    }

    /**
     * The service path needs a DownloadAction, so the APK action is converted first. The bound
     * path hands the ApkDownloadAction over unchanged.
     */
    public static final void downloadApk(ApkDownloadAction action) {
        if (INSTANCE.isServiceBound()) {
            app.download3.DownloadManager.downloadApk(action);
        } else {
            INSTANCE.startDownloadService(action.toDownloadAction());
        }
    }

    /**
     * Shared final step for game downloads built by downloadGame.
     */
    public static final void dispatchAction(DownloadAction action) {
        if (INSTANCE.isServiceBound()) {
            // 交给 download3 处理
            app.download3.DownloadManager.download(action);
        } else {
            // 交给 FileDownloadService 处理
            INSTANCE.startDownloadService(action);
        }
    }


    /**
     * The game's icon, corner mark, name and id are copied onto its APK so that the action built
     * from the game carries them. The copy happens before the package-name check, so a rejected
     * game still has its APK fields overwritten.
     */
    public final void downloadGame(Game game, PageTrack pageTrack, boolean showConsumeDialog) {
        if (game.getApk() == null) {
            ToastUtils.show("安装包为空，无法下载");
            return;
        }

        game.getApk().setIcon(game.getIcon());
        game.getApk().setCornerMark(game.getCornerMark());
        game.getApk().setOriginalIcon(game.getOriginalIcon());
        game.getApk().setName(game.getName());
        game.getApk().setGameId(game.getId());

        if (TextUtils.isEmpty(game.getApk().getPackageName())) {
            ToastUtils.show("包名为空，无法下载");
            return;
        }
        DownloadAction action = DownloadAction.factory.createFromGame(game, showConsumeDialog, pageTrack);
        dispatchAction(action);
    }

    /**
     * Bit 4 of mask forces showConsumeDialog to false. Any other mask keeps the caller's value.
     */
    public static void downloadGame(DownloadManager instance, Game game, PageTrack pageTrack, boolean showConsumeDialog, int mask, Object handler) {
        if ((mask & 4) != 0) showConsumeDialog = false;
        instance.downloadGame(game, pageTrack, showConsumeDialog);
    }

    /**
     * Joins every third-party package name except this app's own with commas and no length limit.
     * For example, ["a.b", "c.d"] becomes "a.b,c.d", and an empty list becomes "".
     */
    private static final void collectInstalledPackages(SingleEmitter<String> emitter) {
        ArrayList<String> thirdPartyPackages = PackageUtils.getThirdPartyPackages(App.Companion.getInstance());
        // 排除本应用自身的包名
        Collection<String> otherPackages = new ArrayList<>();
        for (String packageName : thirdPartyPackages) {
            if (!Objects.equals(packageName, App.Companion.getInstance().getPackageName())) {
                otherPackages.add(packageName);
            }
        }
        emitter.onSuccess(CollectionsKt.joinToString(otherPackages, ",", "", "", -1, "...", null));
    }

    private static final SingleSource<List<Game>> uploadInstallList(String installStr) {
        return CommonExtensionsKt.getRepository().getInstallGames(installStr)
                .subscribeOn(RxSchedulers.getIoScheduler());
    }

    /**
     * Game ids listed in the JSON under "sp_key_update_list" are skipped. The loop stops at the
     * first game whose update flag is "on" and whose APK version is newer than the installed one.
     * hasUpdatable records whether such a game was found, and the size event tells listeners to
     * read it again.
     */
    private static final void onInstalledListLoaded(List<Game> list) {
        List updateList = (List) new Gson().fromJson(SpHelper.getString("sp_key_update_list"),
                new TypeToken<List<? extends String>>() {
                }.getType());
        Game updatableGame = null;

        for (Game game : list) {
            if (Objects.equals(game.getUpdateStatus(), "on")) {
                String packageName = game.getApk() != null ? game.getApk().getPackageName() : null;
                String version = game.getApk() != null ? game.getApk().getVersion() : null;
                if (PackageUtils.isNewerVersion(packageName, version)
                        && (updateList == null || !updateList.contains(game.getId()))) {
                    updatableGame = game;
                    break;
                }
            }
        }

        hasUpdatable = updatableGame != null;
        RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE);
    }

    /**
     * A failed request clears the flag, so no update is shown when the result is unknown.
     */
    private static final void onInstalledListError(Throwable error) {
        error.printStackTrace();
        hasUpdatable = false;
        RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE);
    }


    @SuppressLint("CheckResult")
    public final void checkUpdates() {
        Single.<String>create(emitter -> collectInstalledPackages(emitter))
                .subscribeOn(RxSchedulers.getIoScheduler())
                .flatMap(installStr -> uploadInstallList(installStr))
                .observeOn(RxSchedulers.getIoScheduler())
                .subscribe(list -> onInstalledListLoaded(list), error -> onInstalledListError(error));
    }

    /**
     * The service becomes a foreground service only on API 26 or higher while the app is in the
     * background. On API 30 in the background it is started with startForegroundService and
     * is_foreground true. On API 24, or while the app is visible, it is started with startService
     * and is_foreground false.
     */
    private final void startDownloadService(DownloadAction action) {
        Context context = App.Companion.getInstance().getApplicationContext();
        Intent intent = new Intent(context, FileDownloadService.class);
        if (action != null) {
            intent.putExtra(DownloadAction.class.getSimpleName(), action);
        }

        // 加上前后台切换标志
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.O && !CommonExtensionsKt.isAppInForeground(context)) {
            isForeground = true;
        } else {
            isForeground = false;
        }

        intent.putExtra("is_foreground", isForeground);

        if (isForeground && sdkVersion >= Build.VERSION_CODES.O) {
            // 前台启动
            context.startForegroundService(intent);
        } else {
            // 普通启动
            context.startService(intent);
        }
    }

    // 服务未绑定时，不带任何下载动作启动服务
    public final void startServiceIfUnbound() {
        if (!isServiceBound()) {
            startDownloadService(null);
        }
    }



    /**
     * Returns false before the first package scan has filled the list.
     */
    public final boolean isInstalled(String packageName) {
        return packageName != null
                && installedAppList != null
                && installedAppList.contains(packageName);
    }

    /**
     * Refreshes the installed list with the same keep-if-empty rule as syncEntityStatus. It then
     * keeps a task if its package is missing or the installed version name differs from the task's
     * version. A task installed at version "1.0" with a download of "1.1" is kept; a task whose
     * versions match is dropped. Finally, it keeps only tasks whose ".apk" file parses as a
     * package.
     */
    public final List<DownloadEntity> getPendingApkEntities() {
        ArrayList<String> thirdPartyPackages = PackageUtils.getThirdPartyPackages(App.Companion.getInstance());
        if (!thirdPartyPackages.isEmpty() || installedAppList == null) {
            installedAppList = thirdPartyPackages;
        }

        if (installedAppList == null) {
            return CollectionsKt.emptyList();
        }

        // 未安装或已安装版本与下载版本不一致的任务
        ArrayList<DownloadEntity> notInstalled = new ArrayList<>();
        for (DownloadEntity entity : downloadEntities) {
            if (!installedAppList.contains(entity.getPackageName())
                    || !Objects.equals(PackageUtils.getPackageVersionName(entity.getPackageName()), entity.getVersion())) {
                notInstalled.add(entity);
            }
        }

        // 只保留安装包可解析的任务
        ArrayList<DownloadEntity> result = new ArrayList<>();
        for (DownloadEntity entity : notInstalled) {
            if (PackageUtils.getArchiveInfo(entity.getDirPath() + entity.getFileName() + ".apk") != null) {
                result.add(entity);
            }
        }

        return result;
    }

    /**
     * init itself runs on the serial executor, and refreshInstallStatusAsync queues
     * syncEntityStatus onto that same executor. The sync is therefore queued behind the removal of
     * INSTALLED and UPDATABLE tasks below.
     */
    private static final void init() {
        INSTANCE.refreshInstallStatusAsync();
        INSTANCE.removeInstalledEntities();
    }

    /**
     * The new name is added at once so that isInstalled answers correctly before the queued rescan
     * replaces the list.
     */
    private static final void onPackageAdded(RxBusEvent it) {
        if (installedAppList != null && it.getData() instanceof String) {
            installedAppList.add(String.valueOf(it.getData()));
        }

        INSTANCE.refreshInstallStatusAsync();
    }

    private static final void onPackageRemoved(RxBusEvent it) {
        INSTANCE.refreshInstallStatusAsync();
    }

    private static final void onPackageReplaced(RxBusEvent it) {
        INSTANCE.refreshInstallStatusAsync();
    }

    private final void refreshInstallStatusAsync() {
        DownloadExecutors.getInstance().getSerialExecutor().execute(() -> {
            syncEntityStatus();
        });
    }


    /**
     * Makes two passes. The first sets a status for each registered AppInfo. The second marks
     * DOWNLOADED tasks as installed when the device already has that version or a newer one. Every
     * change goes through updateStatus, so listeners and the DAO are updated too.
     */
    private static final void syncEntityStatus() {
        ArrayList<String> thirdPartyPackages = PackageUtils.getThirdPartyPackages(App.Companion.getInstance());
        if (!thirdPartyPackages.isEmpty() || installedAppList == null) {
            installedAppList = thirdPartyPackages;
        }

        for (AppInfo appInfo : DownloadListenerRegistry.INSTANCE.getAppInfos()) {
            // For a history version, the status depends on an exact version match. Installed with
            // the same version name gives INSTALLED and cancels the game's tasks. Otherwise, an
            // existing DOWNLOADED task gives DOWNLOADED, and anything else gives UNKNOWN.
            if (appInfo.isHistoryVersion()) {
                if (installedAppList.contains(appInfo.getPackageName())
                        && Objects.equals(PackageUtils.getPackageVersionName(appInfo.getPackageName()), appInfo.getVersion())) {
                    DownloadStatus installed = DownloadStatus.INSTALLED;
                    appInfo.setLastApkStatus(installed);
                    INSTANCE.updateStatus(appInfo.getGameId(), installed);
                    for (DownloadEntity entity : downloadEntities) {
                        if (Objects.equals(entity.getGameId(), appInfo.getGameId())) {
                            // Whether the file is deleted follows the "autoDelete" preference,
                            // which defaults to true.
                            cancel(entity.getGameId(), SpHelper.getBoolean("autoDelete", true));
                        }
                    }
                    continue;
                }

                boolean downloaded = false;
                for (DownloadEntity entity : downloadEntities) {
                    if (entity.getStatus() == DownloadStatus.DOWNLOADED
                            && Objects.equals(entity.getGameId(), appInfo.getGameId())) {
                        downloaded = true;
                        break;
                    }
                }

                if (downloaded) {
                    DownloadStatus downloadedStatus = DownloadStatus.DOWNLOADED;
                    appInfo.setLastApkStatus(downloadedStatus);
                    INSTANCE.updateStatus(appInfo.getGameId(), downloadedStatus);
                    continue;
                }

                DownloadStatus unknown = DownloadStatus.UNKNOWN;
                appInfo.setLastApkStatus(unknown);
                INSTANCE.updateStatus(appInfo.getGameId(), unknown);
                continue;
            }

            // For other apps, only games with no task row in the DAO are handled here. Games that
            // have a task get their status from the task itself.
            DownloadEntity entity = INSTANCE.getEntityByGameId(appInfo.getGameId());
            // 只处理数据库中没有下载任务的应用
            if ((entity != null ? dao.getEntityById(entity.getId()) : null) == null) {
                if (appInfo.getLastApkStatus() == DownloadStatus.INSTALLED
                        || appInfo.getLastApkStatus() == DownloadStatus.UPDATABLE) {
                    // An app last seen as INSTALLED or UPDATABLE that is no longer installed is
                    // reported as UNKNOWN to listeners. Its stored last status is left as it was.
                    if (!installedAppList.contains(appInfo.getPackageName())) {
                        INSTANCE.updateStatus(appInfo.getGameId(), DownloadStatus.UNKNOWN);
                        continue;
                    }
                }

                // An UNKNOWN app that is installed becomes UPDATABLE when its update flag is "on"
                // and a newer version is offered. Otherwise it becomes INSTALLED.
                if (appInfo.getLastApkStatus() == DownloadStatus.UNKNOWN) {
                    if (installedAppList.contains(appInfo.getPackageName())) {
                        if (Objects.equals(appInfo.getUpdateStatus(), "on")
                                && PackageUtils.isNewerVersion(appInfo.getPackageName(), appInfo.getVersion())) {
                            DownloadStatus updatable = DownloadStatus.UPDATABLE;
                            appInfo.setLastApkStatus(updatable);
                            INSTANCE.updateStatus(appInfo.getGameId(), updatable);
                            continue;
                        }
                        appInfo.setLastApkStatus(DownloadStatus.INSTALLED);
                        INSTANCE.updateStatus(appInfo.getGameId(), DownloadStatus.INSTALLED);
                    }
                }
            }
        }

        // isNewerVersion returning false means the downloaded version is not newer than the
        // installed one. For example, downloaded "1.0" with "1.0" installed counts as installed,
        // and the task is then cancelled.
        for (DownloadEntity entity : downloadEntities) {
            if (entity.getStatus() == DownloadStatus.DOWNLOADED) {
                if (installedAppList.contains(entity.getPackageName())
                        && !PackageUtils.isNewerVersion(entity.getPackageName(), entity.getVersion())) {
                    DownloadStatus installed = DownloadStatus.INSTALLED;
                    entity.setStatus(installed);
                    EventTracker.track("download_button_click", "安装成功",  entity.getDisplayName());
                    INSTANCE.updateStatus(entity.getGameId(), installed);
                    cancel(entity.getGameId(), SpHelper.getBoolean("autoDelete", true));
                }
            }
        }
    }

    // 调用即可触发类的静态初始化
    public final void ensureInitialized() {
    }

    // Members that callers name in other words.
    public final void deleteEntity(DownloadEntity downloadEntity) {
        // Another name for removeEntity, with the same reload and events.
        removeEntity(downloadEntity);
    }

    public final DownloadEntity getDownloadEntity(String gameId) {
        return getEntityByGameId(gameId);
    }

    /**
     * Uses the same mask rule as cancel: bit 2 forces deletion.
     */
    public static void cancelByGameId(String gameId, boolean deleteFile, int mask, Object handler) {
        cancel(gameId, deleteFile, mask, handler);
    }

    /**
     * A task stopped, so one that waited for a free slot may start.
     */
    public static void onDownloadStopped() {
        // Delegates to the manager in the download package, which starts its queued tasks.
        download.DownloadManager.getInstance().resumeQueued();
    }

    public static void pauseByGameId(String gameId) {
        pause(gameId);
    }

    /**
     * Kotlin default argument: the file goes too.
     */
    public static void cancel(String gameId) {
        cancel(gameId, true);
    }

    public static void addReservedGame(Game game) {
        // Records the game in GameIdCache. isReserved later checks the same cache by game id.
        app.util2.GameIdCache.instance.addGame(game);
    }

    public static boolean isReserved(String gameId) {
        return app.util2.GameIdCache.instance.hasGameId(gameId);
    }
}
