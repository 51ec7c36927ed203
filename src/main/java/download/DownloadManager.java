/*
 * Tracks download requests by task id and decides when each one gets its own DownloadThread.
 * enqueue and resume mark a request QUEUED and pass it to startOrQueue, which starts a thread or
 * leaves the request waiting once the cap is reached. pause and cancel only change the request's
 * status, and the running thread sees that change between reads and stops. Status changes made
 * here reach the request's listener on the caller's thread.
 */
package download;

import android.text.TextUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class DownloadManager {

    /**
     * Insertion-ordered, so resumeQueued restarts waiting requests in the order they were first
     * added; putting an existing id again keeps its place.
     */
    private final Map<String, DownloadRequest> tasks = new LinkedHashMap<>();
    private Map<String, DownloadThread> threads = new LinkedHashMap<>();

    /**
     * -1 means no cap; any other value is compared with the number of DOWNLOADING requests, so 0
     * lets no thread start.
     */
    private int maxConcurrentDownloads = -1;

    /**
     * Rebuilds the map with only live threads so finished ones are not kept.
     */
    private synchronized void pruneFinishedThreads() {
        Map<String, DownloadThread> updated = new LinkedHashMap<>();

        for (String taskId : threads.keySet()) {
            DownloadThread thread = threads.get(taskId);
            if (thread != null && thread.isAlive()) {
                updated.put(taskId, thread);
            }
        }

        threads = updated;
    }

    private int countDownloading() {
        int running = 0;

        for (DownloadRequest task : tasks.values()) {
            if (task.getStatus() == DownloadStatus.DOWNLOADING) {
                running++;
            }
        }

        return running;
    }

    private static class DownloadManagerHolder {
        private static final DownloadManager instance = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return DownloadManagerHolder.instance;
    }

    /**
     * Deletion runs on the serial executor, one at a time and off the caller's thread; the path
     * joins directory and file name as plain strings, so the directory must end with a separator.
     */
    private void deleteFile(final DownloadRequest request) {
        Executor serialExecutor = DownloadExecutors.getInstance().getSerialExecutor();
        serialExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(request.getDirectory() + request.getFileName());

                try {
                    file.delete();
                } catch (Throwable ignored) {

                }
            }
        });
    }

    private synchronized void startOrQueue(DownloadRequest request) {
        Thread existingThread = threads.get(request.getTaskId());

        // A live thread already owns this id, so no second thread starts; only the status is
        // brought back to DOWNLOADING.
        if (existingThread != null && existingThread.isAlive()) {
            if (request.getStatus() != DownloadStatus.DOWNLOADING) {
                applyStatus(request, DownloadStatus.DOWNLOADING);
            }
            return;
        }

        // Cap reached: the request keeps the status it was given (QUEUED from enqueue or resume),
        // the listener hears it again, and progress is sent from what is on record, e.g. 300 of
        // 1200 bytes gives 0.25, or 0 when the total is 0.
        if (maxConcurrentDownloads != -1 && maxConcurrentDownloads <= countDownloading()) {
            applyStatus(request, request.getStatus());

            float progress = request.getTotalLength() == 0L ? 0 :
                    (float) request.getDownloadedLength() / request.getTotalLength();
            request.getListener().onProgress(request.getTaskId(), progress);
        } else {
            applyStatus(request, DownloadStatus.DOWNLOADING);
            DownloadThread thread = DownloadThread.create(request);
            thread.start();
            threads.put(request.getTaskId(), thread);
        }

        pruneFinishedThreads();
    }

    private void applyStatus(DownloadRequest request, DownloadStatus status) {
        request.updateStatus(status);
        request.getListener().onStatusChanged(request.getTaskId(), status);
    }

    public void addTask(String id, DownloadRequest request) {
        tasks.put(id, request);
    }

    public void enqueue(String id, DownloadRequest request) {
        addTask(id, request);
        request.updateStatus(DownloadStatus.QUEUED);
        startOrQueue(request);
    }

    /**
     * CANCELLED is set before removal because updateStatus never overwrites it, so a running
     * thread leaves its read loop after the next read.
     */
    public void cancel(String id) {
        pruneFinishedThreads();
        DownloadRequest request = tasks.get(id);

        if (request != null) {
            request.updateStatus(DownloadStatus.CANCELLED);
            removeTask(id);
            deleteFile(request);
        }
    }

    public DownloadRequest getTask(String id) {
        return tasks.get(id);
    }

    public DownloadStatus getStatus(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("Id cannot be null");
        } else {
            DownloadRequest request = tasks.get(id);
            return request == null ? DownloadStatus.UNKNOWN : request.getStatus();
        }
    }

    /**
     * An already PAUSED request only gets its listener told again; otherwise the status is just
     * set, and the running thread reports PAUSED itself after its next read.
     */
    public void pause(String id) {
        pruneFinishedThreads();
        DownloadRequest request = tasks.get(id);

        if (request != null) {
            if (request.getStatus() == DownloadStatus.PAUSED) {
                applyStatus(request, DownloadStatus.PAUSED);
            } else {
                request.updateStatus(DownloadStatus.PAUSED);
            }
        }
    }

    public void removeTask(String id) {
        tasks.remove(id);
    }

    public void resume(String id) {
        pruneFinishedThreads();
        DownloadRequest request = tasks.get(id);

        if (request != null) {
            request.updateStatus(DownloadStatus.QUEUED);
            startOrQueue(request);
        }
    }

    /**
     * Only requests still QUEUED are restarted, each through resume, so the cap is checked again
     * for every one.
     */
    public void resumeQueued() {
        for (DownloadRequest request : tasks.values()) {
            if (request.getStatus() == DownloadStatus.QUEUED) {
                resume(request.getTaskId());
            }
        }
    }

    public void setMaxConcurrentDownloads(int value) {
        maxConcurrentDownloads = value;
    }

    private DownloadManager() {
    }
}
