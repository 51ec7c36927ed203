package app.download2;

import app.download.DownloadStateListener;

import cf.k_2;
import cf.l_2;

/**
 * Callback that forwards the total byte count to each listener.
 */
final class TotalBytesNotifier extends l_2 implements bf.l_2 {
    final long $totalBytes;

    TotalBytesNotifier(long totalBytes) {
        super(1);
        this.$totalBytes = totalBytes;
    }

    @Override
    public Object d(Object obj) {
        invoke((DownloadStateListener) obj);
        return re.t_2.a;
    }

    public final void invoke(DownloadStateListener listener) {
        k_2.e(listener, "listener");
        // The total byte count is delivered through onLastModifiedChanged, the listener method
        // this code calls for it.
        listener.onLastModifiedChanged(this.$totalBytes);
    }
}
