/*
 * Fetches the article categories of one game and exposes them as live data for a view to observe.
 * loadArticleClassify subscribes to the app service on the io scheduler. A successful list is
 * posted to classifyLiveData. A failure first goes through the callback's default error handling
 * and then posts an ERROR ApiError to errorLiveData. Each subscription is added to the base
 * class's disposables, so it can be disposed together with the view model.
 */
package app.game;

import app.base2.ApiError;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.base.BaseViewModel;

import app.model.ArticleClassify;
import app.model.NetworkError;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

public final class ArticleClassifyViewModel extends BaseViewModel {
    private MutableLiveData<List<ArticleClassify>> classifyLiveData = new MutableLiveData<>();
    /** The load state (BaseViewModel keeps none): an ERROR ApiError when the tabs fail to load. */
    private final MutableLiveData<ApiError> errorLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiError> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * Called only from the failure path of loadArticleClassify. The message is empty and the type
     * is UNKNOWN, whatever the network error was.
     */
    private void onLoadError() {
        errorLiveData.postValue(new ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.UNKNOWN));
    }

    public ArticleClassifyViewModel(@NotNull Application application) {
        super(application);
    }

    public final void loadArticleClassify(@NotNull final String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");

        // No observeOn is applied, so the callbacks may run on a background thread; that is why
        // both results are delivered with postValue rather than setValue.
        Disposable disposable = ApiClient.instance
                .getAppService()
                .getArticleClassifys(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ErrorHandlingCallback<List<ArticleClassify>>() {
                    @Override
                    public void showError(@NotNull NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        ArticleClassifyViewModel.this.onLoadError();
                    }

                    @Override
                    public void handleData(@NotNull List<ArticleClassify> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        classifyLiveData.postValue(data);
                    }
                });

        getDisposables().add(disposable);
    }

    @NotNull
    public final MutableLiveData<List<ArticleClassify>> getArticleClassifyLiveData() {
        return classifyLiveData;
    }
}
