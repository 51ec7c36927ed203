/*
 * download starts a task, resumeWaiting affects every waiting task, and the rest act on one
 * existing task.
 */
package app.download3;

/**
 * What a DownloadAction asks of the download service.
 */
public enum DownloadCommand {
    download,
    pause,
    resume,
    restart,
    cancel,
    resumeWaiting
}
