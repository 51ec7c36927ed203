/*
 * Base for download tasks that are also their own download listeners: each call forwards to the
 * shared DownloadManager singleton by task id, and enqueue takes that id from the request itself.
 */
package download;

import listener.DownloadListener;

public abstract class AbstractDownloadTask implements DownloadListener {


    protected DownloadManager manager = DownloadManager.getInstance();

    protected AbstractDownloadTask() {

    }

    protected void enqueue(DownloadRequest request) {
        manager.enqueue(request.getTaskId(), request);
    }

    public void cancel(String id) {
        manager.cancel(id);
    }

    public void pause(String id) {
        manager.pause(id);
    }

    protected void resume(String id) {
        manager.resume(id);
    }

    public void resumeQueued() {
        manager.resumeQueued();
    }
}
