/*
 * Adapts a TextView's text edits into a ValueObservable of CharSequence, with produceValue
 * supplying the view's current text. Each subscription gets its own TextWatcherDisposable, which
 * is both the watcher registered on the view and the Disposable given to the observer. Disposing
 * it therefore unregisters that watcher.
 */
package com.gh.zqzs.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.util2.ValueObservable;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.MainThreadDisposable;

final class TextViewTextObservable extends ValueObservable<CharSequence> {
    private final TextView view;

    public  TextViewTextObservable( TextView view) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    protected  void subscribeSource( Observer<? super CharSequence> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The disposable reaches the observer through onSubscribe before the watcher can deliver
        // any onNext, as RxJava's Observer contract requires.
        TextViewTextObservable.TextWatcherDisposable disposable = new TextViewTextObservable.TextWatcherDisposable(view, observer);
        observer.onSubscribe((Disposable) disposable);
        view.addTextChangedListener((TextWatcher) disposable);
    }

    @Override
    protected CharSequence produceValue() {
        return view.getText();
    }

    /**
     * Because it extends MainThreadDisposable, onDispose runs on the main thread even when dispose
     * is called from another thread.
     */
    private static final class TextWatcherDisposable extends MainThreadDisposable implements TextWatcher {
        private final TextView view;
        private final Observer<? super CharSequence> observer;

        public  TextWatcherDisposable( TextView view,  Observer<? super CharSequence> observer) {
            super();
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.view = view;
            this.observer = observer;
        }

        @Override
        protected void onDispose() {
            view.removeTextChangedListener((TextWatcher) this);
        }

        @Override
        public void onTextChanged( CharSequence s, int start, int before, int count) {
            Intrinsics.checkNotNullParameter(s, "s");
            if (!isDisposed()) {
                observer.onNext(s);
            }
        }

        @Override
        public  void afterTextChanged( Editable s) {
            Intrinsics.checkNotNullParameter(s, "s");
        }

        @Override
        public void beforeTextChanged( CharSequence s, int start, int count, int after) {
            Intrinsics.checkNotNullParameter(s, "s");
        }
    }
}
