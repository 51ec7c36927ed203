/*
 * Callback given to DownloadListenerRegistry.forEachListenerById. It passes a download's progress
 * to each DownloadStateListener.
 */
package app.download2;

import app.download.DownloadStateListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProgressNotifier extends Lambda implements kotlin.jvm.functions.Function1 {
    final float $progress;

    ProgressNotifier(float progress) {
        super(1);
        this.$progress = progress;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DownloadStateListener) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(DownloadStateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Scales by 100, the same way the entity's stored progress is scaled, so 0.5 reaches
        // listeners as 50.
        listener.onProgressChanged(this.$progress * 100);
    }
}
