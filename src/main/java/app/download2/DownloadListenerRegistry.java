/*
 * Keeps, per game id, the app info first registered for it and a stack of at most five download
 * state listeners, in one static concurrent map behind the singleton. Registering pushes a
 * listener and, if a download entity exists, hands it the current progress and status; otherwise
 * it derives an installed, updatable or unknown status from the installed package. Status changes
 * are written to the stored app info on the caller's thread and then sent to a snapshot of the
 * listeners on the download executor. Unregistering removes a listener from its stack but keeps
 * the map entry.
 */
package app.download2;

import kotlin.jvm.functions.Function1;

import app.download.DownloadStateListener;

import app.download.DownloadStatus;

import com.gh.zqzs.common.download.DownloadEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.util2.PackageUtils;

import kotlin.Pair;

import kotlin.Unit;

import app.model.AppInfo;

import download.DownloadExecutors;

public final class DownloadListenerRegistry {

    public static final DownloadListenerRegistry INSTANCE = new DownloadListenerRegistry();

    private DownloadListenerRegistry() {
    }

    /**
     * key->gameId Pair<AppInfo, Stack<DownloadStateListener>>
     */
    private final static ConcurrentHashMap<String, Pair<AppInfo, BoundedStack<DownloadStateListener>>> listenerMap = new ConcurrentHashMap<>();

    public final List<AppInfo> getAppInfos() {
        Collection<Pair<AppInfo, BoundedStack<DownloadStateListener>>> appInfos = listenerMap.values();
        // The map's values view is weakly consistent, so entries added during this loop may or may
        // not be included.
        List<AppInfo> res = new ArrayList<>(listenerMap.size());
        for (Pair<AppInfo, BoundedStack<DownloadStateListener>> pair : appInfos) {
            res.add(pair.getFirst());
        }
        return res;
    }

    public final void notifyStatus(String gameId, DownloadStatus status) {
        Pair<AppInfo, BoundedStack<DownloadStateListener>> listenerList = listenerMap.get(gameId);
        if (listenerList == null) {
            return;
        }
        // The stored status is set before the callbacks run, because they run later on the
        // executor.
        listenerList.getFirst().setStatus(status);
        DownloadExecutors.getInstance().getExecutor().execute(() -> notifyListeners(listenerList, status));
    }

    private static void notifyListeners(Pair<AppInfo, BoundedStack<DownloadStateListener>> listenerList, DownloadStatus status) {
        try {
            // Iterates a copy, so listeners pushed or removed during callbacks only affect later
            // notifications.
            for (DownloadStateListener listener : new ArrayList<>(listenerList.getSecond())) {
                if (listener == null) {
                    continue;
                }
                listener.onStatusChanged(status);
            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        }
    }

    public final void forEachListenerById(String gameId, Function1<? super DownloadStateListener, Unit> handler) {
        Pair<AppInfo, BoundedStack<DownloadStateListener>> listenerList = listenerMap.get(gameId);
        if (listenerList == null) {
            return;
        }

        DownloadExecutors.getInstance().getExecutor().execute(() -> forEachListener(listenerList, handler));
    }

    private static void forEachListener(Pair<AppInfo, BoundedStack<DownloadStateListener>> listenerList, Function1<? super DownloadStateListener, Unit> handler) {
        // Unlike notifyListeners, null entries reach the handler and no exception is caught here.
        for (DownloadStateListener listener : new ArrayList<>(listenerList.getSecond())) {
            handler.invoke(listener);
        }
    }

    public final void registerListener(AppInfo appInfo, DownloadStateListener listener) {
        // When the game id is already tracked, the passed app info is not stored and the first one
        // stays in the pair.
        Pair<AppInfo, BoundedStack<DownloadStateListener>> listenerList = listenerMap.get(appInfo.getGameId());
        if (listenerList == null) {
            //key -> gameId
            listenerList = new Pair<>(appInfo, new BoundedStack<>(5));
            // Capacity five: a sixth push evicts the oldest listener.
            listenerList.getSecond().push(listener);
            listenerMap.put(appInfo.getGameId(), listenerList);
        } else {
            listenerList.getSecond().push(listener);
        }

        DownloadManager downloadManager = DownloadManager.INSTANCE;
        DownloadEntity entity = downloadManager.getDownloadEntity(appInfo.getGameId());
        // With a live entity only the new listener is told, progress first and then status, on the
        // calling thread; the stored status is left unchanged.
        if (entity != null) {
            listener.onProgress(entity.getProgress());
            listener.onStatusChanged(entity.getStatus());
        } else {
            // Without an entity the manager and the stored app info are updated, but the new
            // listener gets no callback.
            if (downloadManager.isInstalled(appInfo.getPackageName())) {
                //app 已经安装好了
                if (appInfo.isPendingUpdate()) {
                    //检测下版本号
                    String nstVersion = PackageUtils.getInstalledVersion(appInfo.getPackageName());
                    // areEqual is null-safe, so two nulls also match and give INSTALLED; any
                    // mismatch gives UNKNOWN.
                    if (Intrinsics.areEqual(nstVersion, appInfo.getVersion())) {
                        downloadManager.updateStatus(appInfo.getGameId(), DownloadStatus.INSTALLED);
                        listenerList.getFirst().setStatus(DownloadStatus.INSTALLED);
                    } else {
                        downloadManager.updateStatus(appInfo.getGameId(), DownloadStatus.UNKNOWN);
                        listenerList.getFirst().setStatus(DownloadStatus.UNKNOWN);
                    }
                } else {
                    // Versions are compared only when the switch is exactly "on"; null or any
                    // other value means INSTALLED.
                    if (Intrinsics.areEqual(appInfo.getUpdateSwitch(), "on")) {
                        if (PackageUtils.hasUpdate(appInfo.getPackageName(), appInfo.getVersion())) {
                            //有新包
                            downloadManager.updateStatus(appInfo.getGameId(), DownloadStatus.UPDATABLE);
                            listenerList.getFirst().setStatus(DownloadStatus.UPDATABLE);
                        } else {
                            downloadManager.updateStatus(appInfo.getGameId(), DownloadStatus.INSTALLED);
                            listenerList.getFirst().setStatus(DownloadStatus.INSTALLED);
                        }
                    } else {
                        downloadManager.updateStatus(appInfo.getGameId(), DownloadStatus.INSTALLED);
                        listenerList.getFirst().setStatus(DownloadStatus.INSTALLED);
                    }
                }
            } else {
                downloadManager.updateStatus(appInfo.getGameId(), DownloadStatus.UNKNOWN);
                listenerList.getFirst().setStatus(DownloadStatus.UNKNOWN);
            }
        }
    }

    public final void unregisterListener(String gameId, DownloadStateListener listener) {
        Pair<AppInfo, BoundedStack<DownloadStateListener>> listenerList;
        if ((listenerList = listenerMap.get(gameId)) != null) {
            Stack<DownloadStateListener> stack;
            // Vector's remove(Object) drops only the first equal element, so a listener pushed
            // twice needs two calls.
            if ((stack = listenerList.getSecond()) != null) stack.remove(listener);
        }
    }

    public final void unregisterListenerByUniqueId(final String uniqueId, final DownloadStateListener listener) {
        Pair<AppInfo, BoundedStack<DownloadStateListener>> listenerList = null;
        Collection<Pair<AppInfo, BoundedStack<DownloadStateListener>>> appInfos = listenerMap.values();
        // Linear scan; only the first entry whose unique id matches is changed.
        for (Pair<AppInfo, BoundedStack<DownloadStateListener>> pair : appInfos) {
            if (Intrinsics.areEqual(pair.getFirst().getUniqueId(), uniqueId)) {
                listenerList = pair;
                break;
            }
        }
        if (listenerList != null) {
            Stack<DownloadStateListener> stack;
            if ((stack = listenerList.getSecond()) != null) stack.remove(listener);
        }
    }

    /**
     * Stack that drops its oldest entries once it holds capacity elements.
     */
    private final static class BoundedStack<T> extends Stack<T> {

        private int capacity;

        public BoundedStack(int capacity) {
            this.capacity = capacity;
        }

        public int baseSize() {
            return super.size();
        }

        public Object removeAt(int index) {
            return super.remove(index);
        }

        @Override
        public T push(final T e) {
            // Example with capacity 5 holding A to E: pushing F sees size 5, removes index 0 (A,
            // the oldest), then pushes, leaving B to F. The loop also trims a stack that already
            // holds more than capacity.
            while (size() >= capacity) {
                remove(0);
            }
            return super.push(e);
        }

        @Override
        public final T remove(int index) {
            return ((T) removeAt(index));
        }

        @Override
        public final int size() {
            return baseSize();
        }
    }
}
