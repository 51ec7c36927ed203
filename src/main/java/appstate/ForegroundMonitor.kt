/*
 * Counts started activities, emitting true when the count leaves zero and false when it returns to
 * zero; two starts then two stops emit just true, then false. A stop with no matching start is
 * ignored.
 */
package appstate

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Tells whether the app is in the foreground: true when its first activity starts, false when its
 * last started activity stops.
 */
object ForegroundMonitor {
    private val changes = PublishSubject.create<Boolean>()
    private var started = 0

    fun onStarted(activity: Activity?) {
        if (started++ == 0) changes.onNext(true)
    }

    fun onStopped(activity: Activity?) {
        if (started > 0 && --started == 0) changes.onNext(false)
    }

    /** Each change from background to foreground (true) and back (false). */
    @JvmStatic
    fun observe(): Observable<Boolean> = changes
}
