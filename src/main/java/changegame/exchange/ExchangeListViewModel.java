/*
 * Feeds the change-game exchange list and the points header. loadPage fetches one page of exchange
 * centres and wraps each game as a GameWelfare row. convertItems then puts the V8 entry ahead of
 * those rows. loadUserInfo2 refreshes the signed-in user's info on its own, stores it in
 * UserManager and publishes it through userInfoLiveData for the screen to observe.
 */
package changegame.exchange;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseListViewModel;
import app.model.UserInfo;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import user.UserManager;

/**
 * The change-game centre: the V8 voucher exchange entry, then the games whose gift codes can be
 * had for points (change-games-exchange-centers), and the user's points (user info).
 */
public final class ExchangeListViewModel extends BaseListViewModel<Object, Object> {
    /**
     * Stays empty until loadUserInfo2 succeeds, and keeps its last value while the user is signed
     * out.
     */
    private final MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();

    public ExchangeListViewModel(Application application) {
        // The 20 goes to the base list model; the page size that loadPage asks the service for is
        // read back through getPageSize().
        super(application, 20);
    }

    public final MutableLiveData<UserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    @Override
    public Single<List<Object>> loadPage(int page) {
        return ApiClient.instance.getAppService().getChangeGamesExchangeCenters(page, getPageSize()).map(centers -> {
            List<Object> games = new ArrayList<>();
            // A page whose games field is absent becomes an empty row list instead of failing the
            // page.
            if (centers.getGames() != null) {
                for (GameInfo game : centers.getGames()) {
                    games.add(new GameWelfare(game));
                }
            }
            return games;
        });
    }

    /** The V8 exchange entry heads the list. */
    @Override
    public List<Object> convertItems(List<Object> items) {
        // Built as a new list, so the rows passed in are left unchanged; with no game rows the
        // list still holds the V8 entry alone.
        List<Object> rows = new ArrayList<>();
        rows.add(ExchangeCenterAdapter.V8_EXCHANGE);
        rows.addAll(items);
        return rows;
    }

    /** Reloads the user's points when signed in. */
    public final void loadUserInfo2() {
        // Fetching user info needs a signed-in user, so a signed-out call does nothing and
        // observers see no change.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            return;
        }
        // The request runs on the io scheduler and its answer is delivered on the main thread.
        // MutableLiveData.setValue below may only be called from the main thread.
        addDisposable(ApiClient.instance.getAppService().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<UserInfo>() {
                    @Override
                    public void handleData(UserInfo data) {
                        // The manager is updated before the live data, so observers reacting to
                        // the new value already find the same info in UserManager.
                        UserManager.INSTANCE.setUserInfo(data);
                        userInfoLiveData.setValue(data);
                    }
                }));
    }
}
