/*
 * Watches the system settings table through a VolumeObserver that passes changes to the listener;
 * start registers the observer, and stop unregisters it and clears the handler's queue.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SystemSettingsWatcher {
    private Handler handler;
    private VolumeObserver observer;
    private final Context context;
    private final Function1<Integer, Unit> listener;

    public SystemSettingsWatcher(Context context, Function1<? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = (Function1<Integer, Unit>)listener;
    }

    public final void start() {
        // new Handler() binds to the calling thread's Looper, so start must run on a thread that
        // has one, such as the main thread.
        handler = new Handler();
        observer = new VolumeObserver(handler, context, listener);
        // true also reports changes to any setting beneath the system URI.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    }

    public final void stop() {
        // The null checks let stop run before start or more than once.
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }

        observer = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }
}
