/*
 * Fixes one deadline at construction on the main thread's message clock, and every runWhenReady
 * call posts to that same deadline, so several actions all run at or after it, in posting order.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

/**
 * Holds back an action until a minimum time has passed since this object was made, so that what
 * was shown meanwhile (a loading dialog) stays up at least that long. Actions run on the main
 * thread.
 */
public final class DelayedAction {
    private final long readyAt;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DelayedAction(long minimumMillis) {
        // uptimeMillis is the clock that postAtTime expects; if the deadline has already passed,
        // the action runs on the next turn of the main loop.
        this.readyAt = SystemClock.uptimeMillis() + minimumMillis;
    }

    public final void runWhenReady(Function0<?> action) {
        handler.postAtTime(action::invoke, readyAt);
    }
}
