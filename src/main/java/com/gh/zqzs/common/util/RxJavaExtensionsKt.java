/*
 * Helpers that tie RxJava work to Android lifecycles and UI. They dispose a Disposable when a view
 * detaches or a LifecycleOwner is destroyed, or add it to a view model's disposables. They also
 * wrap a Single with a loading indicator shown on subscribe and hidden at the end, subscribe while
 * toasting errors, and turn a TextView's text into a ValueObservable. The first parameter of each
 * public helper is the receiver value, and the methods at the end are aliases that delegate to
 * these helpers.
 */
package com.gh.zqzs.common.util;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;

import app.util2.ValueObservable;
import app.util2.ViewUtils;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import app.base2.BaseListViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util2.LogUtils;

public final class RxJavaExtensionsKt {

    /**
     * Disposes once the view detaches from its window. The listener then removes itself, so only
     * the first detach acts; if the view never detaches, nothing here disposes the disposable.
     */
    public  static final void disposeOnDetach( Disposable disposable, View view) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        Intrinsics.checkNotNullParameter(view, "view");
        View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow( View it) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
            }

            @Override
            public  void onViewAttachedToWindow( View view) {
            }
        };
        view.addOnAttachStateChangeListener(listener);
    }

    /**
     * Disposes on ON_DESTROY and then unregisters the observer, so it does not fire again or keep
     * holding the disposable through the lifecycle.
     */
    public  static final void disposeOnDestroy( Disposable disposable, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        LifecycleEventObserver observer = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source,  Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    owner.getLifecycle().removeObserver((LifecycleEventObserver) this);
                }

            }
        };
        // androidx's LifecycleRegistry requires observers to be added on the main thread. From any
        // other thread, the add is handed to the executor from App's lifecycle helper.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            owner.getLifecycle().addObserver(observer);
        } else {
            App.Companion.getInstance().getLifecycleHelper().getExecutor().execute(() -> addLifecycleObserver(owner, observer));
        }
    }

    /**
     * Adds the disposable to the collection from the view model's getDisposables(), so its
     * lifetime follows whatever clears that collection.
     */
    public static final void addToViewModel( Disposable disposable, BaseListViewModel<?, ?> viewModel) {
        Intrinsics.checkNotNullParameter(disposable, "<this>");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        viewModel.getDisposables().add(disposable);
    }

    /**
     * Body of the task that disposeOnDestroy hands to the executor when called off the main
     * thread.
     */
    private static final void addLifecycleObserver( LifecycleOwner $owner,  LifecycleEventObserver observer) {
        Intrinsics.checkNotNullParameter($owner, "$owner");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        $owner.getLifecycle().addObserver(observer);
    }

    /**
     * Shows the loading indicator on subscribe, moves results to the main thread, and hides the
     * indicator in doFinally, which runs once after success, error or disposal. doFinally sits
     * after observeOn, so on success or error the hide runs on the main thread after the
     * downstream handler.
     */
    public  static final <T> io.reactivex.Single<T> withLoading( io.reactivex.Single<T> $this$withLoading,  Context context) {
        Intrinsics.checkNotNullParameter($this$withLoading, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // doOnSubscribe runs on whichever thread subscribes, so showLoading is called there.
        io.reactivex.Single<T> result = $this$withLoading.doOnSubscribe(disposable -> showLoading(context, disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading(context));
        Intrinsics.checkNotNullExpressionValue(result, "this\n        .doOnSubscr…t.hideLoading()\n        }");
        return result;
    }

    /**
     * Prefers the fragment's activity as the context and falls back to getContext(). When the
     * fragment has neither, the Single is returned unchanged with no loading indicator.
     */
    public  static final <T> io.reactivex.Single<T> withLoadingFragment( io.reactivex.Single<T> $this$withLoadingFragment,  Fragment fragment) {
        Intrinsics.checkNotNullParameter($this$withLoadingFragment, "<this>");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Context context = fragment.getActivity();
        if (context == null) {
            context = fragment.getContext();
        }

        return context != null ? withLoading($this$withLoadingFragment, context) : $this$withLoadingFragment;
    }

    private static final void showLoading( Context $context, Disposable it) {
        Intrinsics.checkNotNullParameter($context, "$context");
        ViewUtils.showLoading($context);
    }

    private static final void hideLoading( Context $context) {
        Intrinsics.checkNotNullParameter($context, "$context");
        ViewUtils.hideLoading($context);
    }

    /**
     * Errors go to LogUtils.showToast instead of going unhandled. The caller keeps the returned
     * Disposable and must dispose it or tie it to a lifecycle.
     */
    public  static final <T> Disposable subscribeShowError( io.reactivex.Single<T> $this$subscribeShowError,  Function1<? super T, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter($this$subscribeShowError, "<this>");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Disposable result = $this$subscribeShowError.subscribe(o -> invokeOnSuccess(onSuccess, o), RxJavaExtensionsKt::showErrorToast);
        Intrinsics.checkNotNullExpressionValue(result, "this.subscribe(onSuccess\u2026 throwable.showToast() })");
        return result;
    }

    private static final void invokeOnSuccess( Function1 $onSuccess,  Object it) {
        Intrinsics.checkNotNullParameter($onSuccess, "$tmp0");
        $onSuccess.invoke(it);
    }

    private static final void showErrorToast( Throwable it) {
        Intrinsics.checkNotNullExpressionValue(it, "throwable");
        LogUtils.showToast(it);
    }

    /**
     * Each subscription to the returned observable attaches its own text watcher to the view.
     */
    public  static final ValueObservable<CharSequence> textChanges( TextView $this$textChanges) {
        Intrinsics.checkNotNullParameter($this$textChanges, "<this>");
        return (ValueObservable<CharSequence>)(new TextViewTextObservable($this$textChanges));
    }

    // The same helpers under the names other callers use.

    public static final void autoDispose(Disposable disposable, LifecycleOwner owner) {
        disposeOnDestroy(disposable, owner);
    }

    /**
     * bindLifecycle is overloaded: given a Disposable it disposes on destroy, and given a Single
     * it adds the loading indicator.
     */
    public static final void bindLifecycle(Disposable disposable, LifecycleOwner owner) {
        disposeOnDestroy(disposable, owner);
    }

    /** The request with the fragment's loading indicator while it runs. */
    public static final <T> io.reactivex.Single<T> bindLifecycle(io.reactivex.Single<T> single, Fragment fragment) {
        return withLoadingFragment(single, fragment);
    }

    /**
     * subscribeOnSuccess and subscribeSuccess both behave exactly like subscribeShowError,
     * including the error toast.
     */
    public static final <T> Disposable subscribeOnSuccess(io.reactivex.Single<T> single, Function1<? super T, Unit> onSuccess) {
        return subscribeShowError(single, onSuccess);
    }

    public static final <T> Disposable subscribeSuccess(io.reactivex.Single<T> single, Function1<? super T, Unit> onSuccess) {
        return subscribeShowError(single, onSuccess);
    }
}
