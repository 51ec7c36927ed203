/*
 * Callback given to DownloadListenerRegistry.forEachListenerById. It hands a download's total byte
 * count to each DownloadStateListener.
 */
package app.download2;

import app.download.DownloadStateListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TotalBytesNotifier extends Lambda implements kotlin.jvm.functions.Function1 {
    final long $totalBytes;

    TotalBytesNotifier(long totalBytes) {
        super(1);
        this.$totalBytes = totalBytes;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((DownloadStateListener) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(DownloadStateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The total size arrives through onLastModifiedChanged; no other listener method is
        // called.
        listener.onLastModifiedChanged(this.$totalBytes);
    }
}
