/*
 * Holds one PublishSubject wrapped by toSerialized, so post may be called from several threads at
 * once. post and observe both use this static subject, so the INSTANCE holds no state of its own.
 */
package app.download3;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide stream of download and install events; subscribers see events posted after they
 * subscribe.
 */
public final class EventBus {

    public static final EventBus INSTANCE = new EventBus();

    /**
     * There is no replay: a late subscriber misses every event posted before it subscribed.
     */
    private static final Subject<DownloadEvents> events = PublishSubject.<DownloadEvents>create().toSerialized();

    private EventBus() {
    }

    public void post(DownloadEvents event) {
        events.onNext(event);
    }

    public static Observable<DownloadEvents> observe() {
        return events;
    }
}
