/*
 * Resolves a device gid from three stores and keeps them aligned: gid files on external storage,
 * the shared DeviceIdProvider store, and app preferences. getGid returns the in-memory value, or
 * else the first non-empty store in that priority order, and fills the empty stores from it. It
 * then queues a report or merge on the single scheduler thread. When every store is empty it
 * returns DeviceIdHelper's value and may schedule a delayed server request. mergeGids asks the
 * server to merge each differing id into the highest-priority one, and applyGid writes the
 * server's answer back. The requesting and merging flags keep their tasks from being queued twice
 * while one is pending.
 */
package device.identity;

import android.content.Context;
import android.text.TextUtils;

import deviceid.DeviceIdProvider;
import network.FailableCallback;
import network.HttpClient;
import network.SuccessCallback;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 管理设备gid：在外部存储(Storage)、共享存储(Share)和SharedPreferences(Sp)之间同步gid，
 * 各处gid不一致时通过服务端接口进行1对1合并。
 */
public class GidManager {

    /**
     * Switch read by GidLog and by the catch blocks across this package; while false, debug lines
     * and stack traces are suppressed.
     */
    public static boolean debugEnabled = false;
    private final Context appContext;
    private final GidStorage storage;
    /**
     * One thread runs merges, reports and the delayed request in submit order; getScheduler lends
     * the same thread to OaidLoader.
     */
    private final ScheduledExecutorService scheduler;
    /**
     * Set while a delayed server request is pending or in flight; both callback branches clear it.
     */
    private final AtomicBoolean requesting;
    /**
     * Guards mergeGids; it is reset at the end of the queued task, not in the server callbacks.
     */
    private final AtomicBoolean merging;
    /**
     * Set only from a storage-file gid or from a merge response when a storage gid existed; once
     * non-empty, getGid returns it without reading any store.
     */
    private String cachedGid;
    /**
     * Share or sp gid returned while the storage file had none; getGid reuses it for as long as
     * the file stays empty.
     */
    private String fallbackGid;
    /**
     * Cleared once a merge pass finds every store in agreement and no legacy sp device id; after
     * that, mergeGids does nothing for the life of this instance.
     */
    private boolean mergeEnabled = true;
    private static volatile GidManager instance;


    /**
     * Each construction makes its own scheduler thread, flags and caches, so code that bypasses
     * getInstance gets an independent set.
     */
    public GidManager(Context context) {
        appContext = context.getApplicationContext();
        storage = GidStorage.getInstance();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        requesting = new AtomicBoolean(false);
        merging = new AtomicBoolean(false);
    }

    public interface GidListener {
        void onGid(String gid);
    }

    private GidListener gidListener;

    /**
     * Double-checked lazy creation; the volatile field makes the built instance visible to other
     * threads. Only the first caller's context is used, and later arguments are ignored.
     */
    public static GidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GidManager.class) {
                if (instance == null) {
                    instance = new GidManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the scheduler and compares four ids: the storage, sp and share gids plus the legacy
     * sp device id. The highest-priority one present becomes the merge target. Each other id that
     * differs from the target gets its own server request. parallelGidAvailable is passed through
     * to DeviceIdHelper.
     */
    private void mergeGids(final boolean parallelGidAvailable) {
        if (merging.get() || !mergeEnabled) {
            return;
        }
        merging.set(true);
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                String storageGid = storage.readStorageGid(appContext);
                final String spGid = storage.readSpGid(appContext);
                final String shareGid = storage.readShareGid(appContext);
                final String spDeviceId = DeviceIdHelper.readSpDeviceId(appContext);

                final boolean hasStorageGid = !TextUtils.isEmpty(storageGid);
                final boolean hasSpGid = !TextUtils.isEmpty(spGid);
                final boolean hasSpDeviceId = !TextUtils.isEmpty(spDeviceId);
                final boolean hasShareGid = !TextUtils.isEmpty(shareGid);

                // Example of the no-op case: storage "A", sp "A", share empty and no device id, so
                // merging is switched off with no requests.
                if (hasStorageGid
                        && hasSpGid
                        && storageGid.equals(spGid)
                        && (!hasShareGid || storageGid.equals(shareGid))
                        && !hasSpDeviceId) {
                    mergeEnabled = false;
                } else {
                    final DeviceIdHelper deviceIdHelper = new DeviceIdHelper(appContext, parallelGidAvailable);
                    // Storage gid is the target. Example: storage "A", share "B", sp "A" sends a
                    // single mergeGid("B","A"). On success share becomes "A", then applyGid writes
                    // the server's gid to all stores, because hasStorageGid is true.
                    if (hasStorageGid) {
                        if (hasShareGid && !storageGid.equals(shareGid)) {
                            HttpClient.getInstance().mergeGid(shareGid, storageGid, deviceIdHelper, new SuccessCallback() {
                                @Override
                                public void onSuccess(String responseId) {
                                    storage.saveShareGid(appContext, storageGid);
                                    applyGid(responseId, hasStorageGid, hasShareGid, hasSpGid);
                                    GidLog.debug("merge shareGid to storageGid=>success");
                                }
                            });
                        }
                        if (hasSpGid && !storageGid.equals(spGid)) {
                            GidLog.debug("merge spGid to storageGid=>ready");
                            HttpClient.getInstance().mergeGid(spGid, storageGid, deviceIdHelper, new SuccessCallback() {
                                @Override
                                public void onSuccess(String responseId) {
                                    storage.saveSpGid(appContext, storageGid);
                                    applyGid(responseId, hasStorageGid, hasShareGid, hasSpGid);
                                    GidLog.debug("merge spGid to storageGid=>success");
                                }
                            });
                        }
                        if (hasSpDeviceId && !storageGid.equals(spDeviceId)) {
                            GidLog.debug("merge spDeviceId to storageGid=>ready");
                            HttpClient.getInstance().mergeGid(spDeviceId, storageGid, deviceIdHelper, new SuccessCallback() {
                                @Override
                                public void onSuccess(String responseId) {
                                    DeviceIdHelper.clearSpDeviceId(appContext);
                                    applyGid(responseId, hasStorageGid, hasShareGid, hasSpGid);
                                    GidLog.debug("merge spDeviceId to storageGid=>success");
                                }
                            });
                        }
                    } else if (hasShareGid) {
                        // In this branch there is no storage gid, so parallel is always false and
                        // applyGid never writes the storage file from these callbacks.
                        boolean parallel;
                        if (hasSpGid && !shareGid.equals(spGid)) {
                            parallel = hasStorageGid;
                            HttpClient.getInstance().mergeGid(spGid, shareGid, deviceIdHelper, new SuccessCallback() {
                                @Override
                                public void onSuccess(String responseId) {
                                    storage.saveSpGid(appContext, shareGid);
                                    applyGid(responseId, hasStorageGid, hasShareGid, hasSpGid);
                                    GidLog.debug("merge spGid to shareGid=>success");
                                }
                            });
                        } else {
                            parallel = hasStorageGid;
                        }
                        if (hasSpDeviceId && !shareGid.equals(spDeviceId)) {
                            final boolean finalParallel = parallel;
                            HttpClient.getInstance().mergeGid(spDeviceId, shareGid, deviceIdHelper, new SuccessCallback() {
                                @Override
                                public void onSuccess(String responseId) {
                                    DeviceIdHelper.clearSpDeviceId(appContext);
                                    applyGid(responseId, finalParallel, hasShareGid, hasSpGid);
                                    GidLog.debug("merge spDeviceId to shareGid=>success");
                                }
                            });
                        }
                    } else {
                        // Only the sp gid can be a target here; the legacy device id is merged
                        // into it when both exist and differ.
                        final boolean parallel = hasStorageGid;
                        if (hasSpGid && hasSpDeviceId && !spGid.equals(spDeviceId)) {
                            GidLog.debug("merge spDeviceId to spGid=>ready");
                            HttpClient.getInstance().mergeGid(spDeviceId, spGid, deviceIdHelper, new SuccessCallback() {
                                @Override
                                public void onSuccess(String responseId) {
                                    DeviceIdHelper.clearSpDeviceId(appContext);
                                    applyGid(responseId, parallel, hasShareGid, hasSpGid);
                                    GidLog.debug("merge spDeviceId to spGid=>success");
                                }
                            });
                        }
                    }
                }
                // Cleared once the requests are issued, so a later call can start a new pass even
                // while earlier callbacks are still outstanding.
                merging.set(false);
            }
        });
    }

    /**
     * Expects a JSON reply with a "gid" field; a parse failure or an empty value leaves every
     * store unchanged and skips the listener. Otherwise the listener runs first, then the stores
     * are written by the highest source flag. Example: {"gid":"X"} with storage false and share
     * true sets share and sp to "X" and leaves the file and cache alone.
     */
    private void applyGid(String responseId, boolean storageGidAvailable, boolean shareGidaAvailable, boolean spGidAvailable) {
        String responseGid;
        try {
            responseGid = new JSONObject(responseId).getString("gid");
        } catch (Exception ex) {
            if (debugEnabled) {
                ex.printStackTrace();
            }
            responseGid = "";
        }

        if (TextUtils.isEmpty(responseGid)) {
            return;
        }
        if (gidListener != null) {
            gidListener.onGid(responseGid);
        }

        if (storageGidAvailable) {
            storage.writeGidAsync(appContext, responseGid);
            storage.saveShareGid(appContext, responseGid);
            storage.saveSpGid(appContext, responseGid);
            cachedGid = responseGid;
        } else if (shareGidaAvailable) {
            storage.saveShareGid(appContext, responseGid);
            storage.saveSpGid(appContext, responseGid);
        } else if (spGidAvailable) {
            storage.saveSpGid(appContext, responseGid);
        }
    }

    /**
     * Ignored while a previous request is pending. On failure only the flag is cleared, so a later
     * getGid with parallelGidAvailable can try again.
     */
    private void scheduleOaidRequest(final DeviceIdHelper deviceIdHelper) {
        if (requesting.get()) {
            return;
        }
        requesting.set(true);

        // 延迟1.5秒后向服务端请求gid
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                HttpClient.getInstance().requestOaid(deviceIdHelper, new FailableCallback() {
                    @Override
                    public void onFailure() {
                        requesting.set(false);
                    }

                    @Override
                    public void onSuccess(String oaid) {
                        // 仅在Storage中没有gid时，把返回值保存到storage、share和sp中
                        if (TextUtils.isEmpty(storage.readStorageGid(appContext))) {
                            storage.saveSpGid(appContext, oaid);
                            storage.saveShareGid(appContext, oaid);
                            storage.writeGidAsync(appContext, oaid);
                        }
                        // The merge runs whether or not the reply was stored, so a storage gid
                        // that already existed is still reconciled with the other stores.
                        mergeGids(true);
                        requesting.set(false);
                    }
                });
            }
        }, 1500, TimeUnit.MILLISECONDS);
    }

    /**
     * Called only from getGid after the storage file yielded a gid; queuing it keeps the network
     * call off the caller's thread.
     */
    private void reportGidToServer(final Context context, final String gid, final boolean parallelGidAvailable) {
        this.scheduler.execute(new Runnable() {
            @Override
            public void run() {
                HttpClient.getInstance().reportGid(context, gid, parallelGidAvailable);
            }
        });
    }


    /**
     *
     * 以下是外部调用的方法
     *
     */

    public ScheduledExecutorService getScheduler() {
        // Exposes the same single thread, so OaidLoader's certificate fetch and retry queue behind
        // merges and reports.
        return this.scheduler;
    }

    public String getGid(boolean parallelGidAvailable) {
        // A cache hit skips all store reads, and later calls skip the report and merge too.
        if (!TextUtils.isEmpty(cachedGid)) {
            return cachedGid;
        }

        // 从Storage中读取gid
        String gid1 = storage.readStorageGid(appContext);
        // Share/sp values are not re-read here, so changes to those stores go unseen until the
        // storage file holds a gid.
        if (TextUtils.isEmpty(gid1) && !TextUtils.isEmpty(fallbackGid)) {
            return fallbackGid;
        }

        // 从Share和Sp中读取gid
        String shareGid = storage.readShareGid(appContext);
        String spGid = storage.readSpGid(appContext);

        GidLog.debug("storageGid=>" + gid1 + ", shareGid=>" + shareGid + ", spGid=>" + spGid);
        if (debugEnabled) {
            GidLog.debug("shareOaid=>" + DeviceIdProvider.getInstance().getOaid(appContext));
        }

        // 用已有的gid补齐其余为空的存储
        if (!TextUtils.isEmpty(gid1)) {
            if (TextUtils.isEmpty(shareGid)) {
                storage.saveShareGid(appContext, gid1);
            }
            if (TextUtils.isEmpty(spGid)) {
                storage.saveSpGid(appContext, gid1);
            }
            // Only a file gid is cached and reported. Example: the first call finds share "B" and
            // queues a file write. A later call reads "B" from the file, caches it and reports it,
            // but only if write permission allowed the file to be created.
            cachedGid = gid1;
            // 将gid提交到服务器
            reportGidToServer(appContext, gid1, parallelGidAvailable);
            // 合并gid
            mergeGids(parallelGidAvailable);
            return gid1;
        } else if (!TextUtils.isEmpty(shareGid)) {
            if (TextUtils.isEmpty(gid1)) {
                storage.writeGidAsync(appContext, shareGid);
            }
            if (TextUtils.isEmpty(spGid)) {
                storage.saveSpGid(appContext, shareGid);
            }
            mergeGids(parallelGidAvailable);
            fallbackGid = shareGid;
            return shareGid;
        } else if (!TextUtils.isEmpty(spGid)) {
            if (TextUtils.isEmpty(gid1)) {
                storage.writeGidAsync(appContext, spGid);
            }
            if (TextUtils.isEmpty(shareGid)) {
                storage.saveShareGid(appContext, spGid);
            }
            mergeGids(parallelGidAvailable);
            fallbackGid = spGid;
            return spGid;
        }

        // Every store is empty: DeviceIdHelper's value is returned without being saved. Only with
        // parallelGidAvailable is a server request scheduled that may fill the stores later.
        DeviceIdHelper deviceIdHelper = new DeviceIdHelper(appContext, parallelGidAvailable);
        if (parallelGidAvailable) {
            scheduleOaidRequest(deviceIdHelper);
        }
        return deviceIdHelper.getGid();
    }

    public void loadOaid(OaidLoader.OaidCallback listener) {
        // A new loader is made per call; the result arrives through the listener, possibly later
        // from the SDK's callback thread.
        OaidLoader loader = new OaidLoader(listener, appContext);
        loader.loadOaid();
    }

    /**
     * The name App calls loadOaid by.
     */
    public void requestOaid(OaidLoader.OaidCallback listener) {
        loadOaid(listener);
    }

    /**
     * One listener at a time, replaced on each call; it is invoked from applyGid inside merge
     * callbacks.
     */
    public void setGidListener(GidListener listener) {
        this.gidListener = listener;
    }
}
