/*
 * States of a request; the manager reports UNKNOWN for unregistered ids.
 */
package download;

public enum DownloadStatus {
    COMPLETED,
    CANCELLED,
    PAUSED,
    AUTOPAUSED,
    WAITINGWIFI,
    DOWNLOADING,
    QUEUED,
    UNKNOWN,
}
