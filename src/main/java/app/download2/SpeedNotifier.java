/*
 * Callback given to DownloadListenerRegistry.forEachListenerById. It passes a download speed,
 * unchanged, to each DownloadStateListener.
 */
package app.download2;

import app.download.DownloadStateListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SpeedNotifier extends Lambda implements kotlin.jvm.functions.Function1 {
    final float $speed;

    SpeedNotifier(float speed) {
        super(1);
        this.$speed = speed;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DownloadStateListener) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(DownloadStateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        listener.onSpeedChanged(this.$speed);
    }
}
