/*
 * A single shared gate in front of EventBus.INSTANCE: post forwards events only after start. Once
 * started it stays open, because nothing sets the flag back.
 */
package downloadevents;

import app.download3.DownloadEvents;
import app.download3.EventBus;

/**
 * Passes the download state events that the download service raises (a resumed download) on to
 * the bus, from the time start is called; before that they are dropped.
 */
public final class DownloadMonitor {

    public static final DownloadMonitor instance = new DownloadMonitor();

    /**
     * It is volatile so that a start on one thread is seen by posts running on other threads.
     */
    private volatile boolean started;

    private DownloadMonitor() {
    }

    public void start() {
        started = true;
    }

    public void post(DownloadEvents event) {
        if (started) {
            EventBus.INSTANCE.post(event);
        }
    }
}
