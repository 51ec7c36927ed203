/*
 * Two stateless static helpers: getFirst checks for null and emptiness before it reads index 0,
 * and getIoScheduler returns RxJava's shared io scheduler on each call.
 */
package app.util;

import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Small helpers of the update check: the first element of a list, and the scheduler its results
 * are handled on.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * Null for a null or empty list.
     */
    public static <T> T getFirst(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static Scheduler getIoScheduler() {
        return Schedulers.io();
    }
}
