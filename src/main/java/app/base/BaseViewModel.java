package app.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel base: the requests a screen starts are disposed together when it is cleared.
 */
public class BaseViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }
}
