/*
 * Gives callers two executors and a handler: the plain executor and the handler run work on the
 * main thread, and the io executor runs it on one background thread.
 */
package app.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's threads: the main thread (its executor and handler), for the dialogs, observers and
 * plugins that callers hand over from other threads, and one thread for disk work.
 */
public final class LifecycleHelper {
    /**
     * With a single thread, disk tasks run one at a time in the order they were submitted.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each execute becomes a handler post, so even a task submitted from the main thread runs
     * later, in post order.
     */
    private final Executor executor = handler::post;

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
