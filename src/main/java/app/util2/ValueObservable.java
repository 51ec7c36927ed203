/*
 * subscribeSource runs first with the observer, then the value from produceValue is pushed once
 * via onNext; no onComplete is sent here.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class ValueObservable<T> extends Observable<T> {

	protected abstract void subscribeSource(Observer<? super T> observer);

	protected abstract T produceValue();

	@Override
	protected void subscribeActual(Observer<? super T> observer){
		Intrinsics.checkNotNullParameter(observer, "observer");
		subscribeSource(observer);
		observer.onNext(produceValue());
	}

}
