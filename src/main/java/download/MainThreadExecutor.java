/*
 * Runs each submitted task on the Android main thread by posting it to a Handler bound to the main
 * Looper.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());  // Gắn với MainThread

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
