package app.download2;

import app.download.DownloadStateListener;

import cf.k_2;
import cf.l_2;

/**
 * Callback that forwards the current download speed to each listener, unchanged.
 */
final class SpeedNotifier extends l_2 implements bf.l_2 {
    final float $speed;

    SpeedNotifier(float speed) {
        super(1);
        this.$speed = speed;
    }

    @Override
    public Object d(Object obj) {
        invoke((DownloadStateListener) obj);
        return re.t_2.a;
    }

    public final void invoke(DownloadStateListener listener) {
        k_2.e(listener, "listener");
        listener.onSpeedChanged(this.$speed);
    }
}
