package app.download2;

import app.download.DownloadStateListener;

import cf.k_2;
import cf.l_2;

/**
 * Callback passed to forEachListenerById that forwards one progress value to each listener.
 */
final class ProgressNotifier extends l_2 implements bf.l_2 {
    final float $progress;

    ProgressNotifier(float progress) {
        super(1);
        this.$progress = progress;
    }

    @Override
    public Object d(Object obj) {
        invoke((DownloadStateListener) obj);
        return re.t_2.a;
    }

    public final void invoke(DownloadStateListener listener) {
        k_2.e(listener, "listener");
        // Takes the raw 0..1 fraction and scales it to a percentage, for example 0.5 becomes 50.0.
        listener.onProgressChanged(this.$progress * 100);
    }
}
