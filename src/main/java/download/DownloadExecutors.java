/*
 * Holds the process-wide executors the download code shares: an unbounded cached pool, a
 * single-thread executor that runs tasks one at a time in submission order, and an executor that
 * posts to the Android main thread.
 */
package download;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Các loại Thread cho Download
 */
@SuppressWarnings("WeakerAccess")
public class DownloadExecutors {

    private ExecutorService cachedPool;
    private ExecutorService serialExecutor;


    private Executor mainThreadExecutor;

    public static DownloadExecutors getInstance() {
        return DownloadExecutorsHolder.instance;
    }

    public ExecutorService getSerialExecutor() {
        return serialExecutor;
    }

    public ExecutorService getCachedExecutor() {
        return cachedPool;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    /**
     * The executor the app's listener registry tells the screens on: the main thread.
     */
    public Executor getExecutor() {
        return mainThreadExecutor;
    }

    private DownloadExecutors() {
        cachedPool = Executors.newCachedThreadPool();
        serialExecutor = Executors.newSingleThreadExecutor();
        mainThreadExecutor = new MainThreadExecutor();
    }

    /**
     * Holder idiom: the JVM builds the instance once, on the first getInstance call, without
     * explicit locking.
     */
    private static class DownloadExecutorsHolder {
        private static final DownloadExecutors instance = new DownloadExecutors();
    }

}
