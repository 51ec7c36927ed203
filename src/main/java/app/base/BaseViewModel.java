/*
 * Owns one CompositeDisposable that subclasses fill through getDisposables, addDisposable or their
 * aliases. onCleared disposes it and marks the model detached. The class also supplies the
 * application as a context and a network check through MacUtils.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import app.util2.MacUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel base: the requests a screen starts are disposed together when it is cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Only onCleared changes this, and it never becomes true again.
     */
    private boolean attached = true;

    public BaseViewModel(Application application) {
        super(application);
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    /** getDisposables, under the names some callers use. */
    public final CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    public final CompositeDisposable getDisposable() {
        return disposables;
    }

    /** The application, as the context view models hand to helpers. */
    public final Context getContext() {
        return getApplication();
    }

    public final void addDisposable(Disposable disposable) {
        // Once onCleared has run, the composite disposes anything added to it at once, so a
        // request started late is cancelled.
        disposables.add(disposable);
    }

    public final void autoDispose(Disposable disposable) {
        addDisposable(disposable);
    }

    public final boolean isNetworkAvailable() {
        return MacUtils.isNetworkAvailable(getApplication());
    }

    /** True until the view model is cleared. */
    public final boolean isAttached() {
        return attached;
    }

    public final boolean isActive() {
        return attached;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // attached is cleared before disposal, so isAttached is already false while the
        // subscriptions are torn down.
        attached = false;
        disposables.dispose();
    }
}
