package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler the app's requests and disk work run on, under the names callers use.
 */
public final class RxSchedulers {
    private RxSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
