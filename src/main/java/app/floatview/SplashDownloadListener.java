/*
 * Download listener for the splash float. It copies progress onto the float's bar, resets the bar
 * when the status is UNKNOWN, and on INSTALLED cancels the float held by SplashDownloadHelper.
 * Speed and last-modified updates are ignored.
 */
package app.floatview;

import android.widget.ProgressBar;

import app.model.SplashDownload;

import app.download.DownloadStateListener;
import app.download.DownloadStatus;

import kotlin.jvm.internal.Intrinsics;

import app.download2.DownloadManager;

public final class SplashDownloadListener implements DownloadStateListener {
    final ProgressBar progressBar;
    final SplashDownload splashDownload;

    @Override
    public void onProgressChanged(float percent) {
        // The percent is multiplied by 10 and truncated, so 45.56 becomes 455.
        progressBar.setProgress(Float.valueOf(percent * 10).intValue());
    }

    SplashDownloadListener(ProgressBar progressBar, SplashDownload splashDownload) {
        super();
        this.progressBar = progressBar;
        this.splashDownload = splashDownload;
    }

    @Override
    public void onSpeedChanged(float speed) {
    }

    @Override
    public void onStatusChanged(DownloadStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        if (status == DownloadStatus.INSTALLED) {
            // On install the listener is unregistered under the game id, and the float is
            // cancelled.
            DownloadManager.INSTANCE.addGameListener(splashDownload.getGame().getGameId(), this);
            // The helper's handle may be null if no float was ever built, so it is checked before
            // cancel.
            if (SplashDownloadHelper.INSTANCE.getCurrentDialog() != null) {
                SplashDownloadHelper.INSTANCE.getCurrentDialog().cancel();
            }
        } else if (status == DownloadStatus.UNKNOWN) {
            // An unknown status clears the bar back to zero.
            progressBar.setProgress(0);
        }
    }

    @Override
    public void onLastModifiedChanged(long lastModified) {
    }
}
