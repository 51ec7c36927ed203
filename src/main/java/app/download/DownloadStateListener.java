/*
 * Only onStatusChanged has to be implemented. The default methods pass the older names on to the
 * newer ones: onProgress goes to onProgressChanged and onLastModifiedChanged goes to
 * onSizeChanged.
 */
package app.download;

/**
 * Status and progress of one game's download, as DownloadListenerRegistry hands them to the
 * screens: the status always, the rest only to listeners that show them.
 */
public interface DownloadStateListener {

    void onStatusChanged(DownloadStatus status);

    /**
     * Percent, 0 to 100.
     */
    default void onProgressChanged(float progress) {
    }

    default void onSpeedChanged(float speed) {
    }

    /**
     * Called with the task's total bytes once the server has told them.
     */
    default void onLastModifiedChanged(long lastModified) {
        // A listener that overrides only onSizeChanged still receives this value.
        onSizeChanged(lastModified);
    }

    default void onSizeChanged(long length) {
    }

    default void onProgress(float progress) {
        onProgressChanged(progress);
    }
}
