/*
 * Loads the played-games list from the app service in pages of 20 and removes games from it by id.
 * Any AnalyticsEvents.RxEvent on RxBus reloads the list from the start. deleteGames posts a
 * comma-joined id list and reports the result on successLiveData, which PlayedGameFragment
 * observes. Subscriptions are added with addDisposable, the base class's store for them.
 */
package app.mygame;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.base2.BaseListViewModel;
import app.event.AnalyticsEvents;
import bus.RxBus;
import app.network2.RetrofitHelper;
import app.util2.CommonExtensionsKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

public final class PlayedGameViewModel extends BaseListViewModel {
    private final MutableLiveData<Boolean> successLiveData;

    public PlayedGameViewModel(Application application) {
        // The page size of 20 given to the base class matches the page size requested in loadPage.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
        // Every RxEvent of this type triggers initialLoad, whatever the event holds. Adding the
        // disposable ties this subscription to the view model's own disposables.
        Disposable disposable = RxBus.INSTANCE.toObservable(AnalyticsEvents.RxEvent.class)
                .subscribe(it -> onRxEvent(this, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "RxBus.toObservable<RxEve…bscribe { initialLoad() }");
        addDisposable(disposable);
        // Starts at false, so the fragment's first observation of it does nothing.
        successLiveData = new MutableLiveData<>(Boolean.valueOf(false));
    }

    private static final void onRxEvent(PlayedGameViewModel viewModel, AnalyticsEvents.RxEvent it) {
        viewModel.initialLoad();
    }

    @Override
    public Single<List<MyGamePlayedGame>> loadPage(int page) {
        return RetrofitHelper.INSTANCE.getAppService().getUserPlayedGames(page, 20);
    }

    @Override
    public List convertItems(List data) {
        Intrinsics.checkNotNullParameter(data, "listData");
        return data;
    }

    public final void deleteGames(List<String> gameIds) {
        Intrinsics.checkNotNullParameter(gameIds, "gameIds");
        PlayedGameViewModel viewModel = this;
        // The ids are joined with "," with no prefix, suffix or limit (-1), so ["12", "34"]
        // becomes "12,34". That string is sent as the game_ids field of the request body.
        Disposable disposable = RetrofitHelper.INSTANCE.getAppService().removeGamesPlayed(CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(TuplesKt.to("game_ids", CollectionsKt.joinToString(gameIds, ",", "", "", -1, "...", null)))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> onDeleteSuccess(viewModel, it), it -> onDeleteFailure(viewModel, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic…ue = false\n            })");
        viewModel.addDisposable(disposable);
    }

    private static final void onDeleteSuccess(PlayedGameViewModel viewModel, Unit it) {
        // The list is refreshed before the flag is set to true; the fragment then clears its
        // selection and scrolls to the top.
        viewModel.tapRefresh();
        viewModel.successLiveData.setValue(true);
    }

    private static final void onDeleteFailure(PlayedGameViewModel viewModel, Throwable it) {
        // On failure the flag is set to false, and the fragment's observer takes no action on
        // false, so no error is shown.
        viewModel.successLiveData.setValue(false);
    }

    public final MutableLiveData<Boolean> getSuccessLiveData() {
        return successLiveData;
    }
}
