/*
 * Loads the detail of one game by calling the article endpoint with a stored game id, then
 * publishes the article's Game and its title through two live data objects. setGameId must be
 * called before loadGameDetail, or the request is made with the empty default id. On success both
 * values are posted. On failure only a null Game is posted, and only while isAttached() holds, so
 * observers of gameLiveData must treat null as the failed state.
 */
package app.game;

import app.base2.ApiError;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.model.Article;
import app.model.Game;
import app.model.NetworkError;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

public final class GameDetailViewModel extends BaseViewModel {
    /**
     * Empty until setGameId is called. loadGameDetail reads it at call time, so a later change
     * affects only later loads.
     */
    private String gameId = "";
    @NotNull
    private MutableLiveData<Game> gameLiveData = new MutableLiveData<>();
    @NotNull
    private MutableLiveData<String> gameNameLiveData = new MutableLiveData<>();
    /** The load state the article page observes (BaseViewModel keeps none). */
    private final MutableLiveData<ApiError> errorLiveData = new MutableLiveData<>();

    public final MutableLiveData<ApiError> getErrorLiveData() {
        return errorLiveData;
    }

    public GameDetailViewModel(@NotNull Application app) {
        super(app);
    }

    @NotNull
    public final MutableLiveData<String> getGameNameLiveData() {
        return gameNameLiveData;
    }

    @NotNull
    public final MutableLiveData<Game> getGameLiveData() {
        return gameLiveData;
    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final void loadGameDetail() {
        // subscribeOn(io) is used without observeOn, so the callbacks may run off the main thread;
        // hence postValue.
        Disposable disposable = ApiClient.instance.getAppService().getArticleWebView(gameId)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new ErrorHandlingCallback<Article>() {
                    @Override
                    public void showError(@NotNull NetworkError errorInfo) {
                        Intrinsics.checkNotNullParameter(errorInfo, "error");
                        if (isAttached()) {
                            gameLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void handleData(@NotNull Article data) {
                        Intrinsics.checkNotNullParameter(data, "data");

                        gameLiveData.postValue(data.getGame());

                        MutableLiveData<String> nameLiveData = gameNameLiveData;
                        String title = data.getTitle();
                        // A missing title becomes an empty string, so observers of
                        // gameNameLiveData never receive null from this path.
                        if (title == null) {
                            title = "";
                        }
                        nameLiveData.postValue(title);
                    }
                });
        getDisposables().add(disposable);
    }
}
