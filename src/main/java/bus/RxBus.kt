/*
 * Process-wide publish-subscribe hub over one serialized PublishSubject. Posts from any thread are
 * delivered one at a time. Each subscriber sees only events posted after it subscribes, filtered
 * to a class and, for RxBusEvent streams, to one action. All the post, observe and alias members
 * resolve to post, toObservable or the action-filtered toObservable.
 */
package bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import rxbus.RxBusEvent

/**
 * App-wide event bus: whatever is posted reaches every subscriber of its class. Actions travel
 * as an [RxBusEvent] carrying the action and an optional datum.
 */
object RxBus {

    /**
     * toSerialized orders onNext calls from different threads, which a bare PublishSubject expects
     * never to overlap.
     */
    private val subject = PublishSubject.create<Any>().toSerialized()

    /** The bus itself, under the names callers reach it by. */
    @JvmField
    val instance = this

    @JvmField
    val analytics = this

    @JvmField
    val AnalyticsInstance = this

    fun post(event: Any) {
        subject.onNext(event)
    }

    @JvmOverloads
    fun post(action: RxBusEvent.Action, data: Any? = null) {
        subject.onNext(RxBusEvent(action, data))
    }

    /**
     * ofType passes instances of the class and its subclasses, so observing RxBusEvent sees every
     * action.
     */
    fun <T> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)

    /** Events of [type] that carry [action]. */
    fun <T : RxBusEvent> toObservable(action: RxBusEvent.Action, type: Class<T>): Observable<T> =
        subject.ofType(type).filter { it.action == action }

    fun <T> observe(type: Class<T>): Observable<T> = toObservable(type)

    fun <T> observeEvent(type: Class<T>): Observable<T> = toObservable(type)

    fun <T> toEventObservable(type: Class<T>): Observable<T> = toObservable(type)

    fun <T : RxBusEvent> observe(action: RxBusEvent.Action, type: Class<T>): Observable<T> = toObservable(action, type)

    fun <T : RxBusEvent> observeAction(action: RxBusEvent.Action, type: Class<T>): Observable<T> = toObservable(action, type)

    fun <T : RxBusEvent> toActionObservable(action: RxBusEvent.Action, type: Class<T>): Observable<T> = toObservable(action, type)

    /**
     * Posts the action with null data, the same as post(action).
     */
    fun send(action: RxBusEvent.Action) = post(action)

    fun track(action: RxBusEvent.Action) = post(action)

    fun postWithExtra(action: RxBusEvent.Action, data: Any?) = post(action, data)
}
