/*
 * Pages through the games a user has played, 20 per page. The page number and the base's page size
 * go straight to the API.
 */
package app.community;

import android.app.Application;

import app.base2.BaseListViewModel;
import app.model.Game;
import app.network2.ApiClient;

import java.util.List;

public final class GameTabViewModel extends BaseListViewModel {
    /**
     * Must be set before the first load, because loadPage reads it at call time.
     */
    private String userId = "";

    public GameTabViewModel(Application application) {
        super(application, 20);
    }

    @Override
    public io.reactivex.Single<List<Game>> loadPage(int page) {
        return ApiClient.Companion.getInstance()
                .getUserGamesPlayed(userId, page, getPageSize());
    }

    @Override
    public List convertItems(List listData) {
        return listData;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }
}
