package app.util2;

import cf.k_2;

import td.i_2;
import td.n_2;

public abstract class ValueObservable<T> extends i_2<T> {

	protected abstract void subscribeSource(n_2<? super T> observer);

	protected abstract T produceValue();

	@Override
	protected void b0(n_2<? super T> observer){
		k_2.e(observer, "observer");
		subscribeSource(observer);
		observer.d(produceValue());
	}

}
