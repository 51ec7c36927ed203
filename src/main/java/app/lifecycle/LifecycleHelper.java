package app.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's threads: a pool for background work, one thread for disk work, and the main thread's
 * handler.
 */
public final class LifecycleHelper {
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public final Executor getExecutor() {
        return executor;
    }

    public final Executor getIoExecutor() {
        return ioExecutor;
    }

    public final Handler getHandler() {
        return handler;
    }

    /** The main thread's handler, as some callers name it. */
    public final Handler mainThread() {
        return handler;
    }
}
