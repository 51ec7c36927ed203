/*
 * Lifecycle states of one download; DownloadStatusMapper stores them as fixed integer codes.
 */
package app.download;

public enum DownloadStatus {
    UNKNOWN,
    INSTALLED,
    DOWNLOADED,
    UPDATABLE,
    PAUSED,
    DOWNLOADING,
    WAITINGWIFI,
    QUEUED
}
