/*
 * The callback contract the download engine calls for each task id. Six methods must be
 * implemented. The two default bridges and the no-op reset mean implementers can ignore the
 * engine's own event names.
 */
package listener;

import download.DownloadError;
import download.DownloadStatus;

/**
 * Events of one download task of the core engine (package download), keyed by the task id.
 * DownloadThread reports the total under onTotalLength and a redirect under onRedirect; those hand
 * on to onTotalBytes and onRedirected, which the app's listener implements.
 */
public interface DownloadListener {

    void onProgress(String id, float progress);

    void onStatusChanged(String id, DownloadStatus status);

    void onError(String id, DownloadError error);

    void onSpeed(String id, float speed);

    void onTotalBytes(String id, long totalBytes);

    void onRedirected(String id, String redirectedUrl);

    /**
     * An implementer that overrides this default cuts the path to onTotalBytes. The same holds for
     * onRedirect and onRedirected.
     */
    default void onTotalLength(String id, long totalLength) {
        onTotalBytes(id, totalLength);
    }

    default void onRedirect(String id, String redirectedUrl) {
        onRedirected(id, redirectedUrl);
    }

    /**
     * A retry starts over from the bytes on disk; listeners that show progress may reset it.
     */
    default void onProgressReset(String id, float progress) {
    }
}
