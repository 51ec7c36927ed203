package bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: whatever is posted reaches every subscriber of its class. Actions travel
 * as an [RxBusEvent] carrying the action and an optional datum.
 */
object RxBus {

    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    @JvmOverloads
    fun post(action: RxBusEvent.Action, data: Any? = null) {
        subject.onNext(RxBusEvent(action, data))
    }

    fun <T> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)

    /** Events of [type] that carry [action]. */
    fun <T : RxBusEvent> toObservable(action: RxBusEvent.Action, type: Class<T>): Observable<T> =
        subject.ofType(type).filter { it.action == action }
}
