package app.util2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that hands each value set through n() to an observer at most once.
 */
public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    // Delivers a value only once after each n() call
    @SuppressWarnings("unchecked")
    private static void notifyIfPending(SingleEventLiveData liveData, Observer observer, Object value) {
        // The compare-and-set clears the flag on the first delivery, so with several observers
        // only one receives each value.
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    /** clearValue under the name VoucherViewHolder gives it: fires a valueless event. */
    public final void trigger() {
        clearValue();
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(owner, (T t) -> notifyIfPending(SingleEventLiveData.this, observer, t));
    }

    @Override
    public void setValue(T value) {
        // The flag must be raised before the parent call so the delivery it triggers is let
        // through.
        pending.set(true);
        super.setValue(value);
    }

    public final void clearValue() {
        setValue(null);
    }

    /** clearValue under the name some callers give it: a valueless event. */
    public final void call() {
        clearValue();
    }
}
