/*
 * Supplies BaseListViewModel with pages of accounts for sale. The base calls loadPage for each
 * page number, and convertItems hands each result back unchanged because the list and item types
 * are the same.
 */
package app.ui.account;

import android.app.Application;

import java.util.List;

import app.base2.BaseListViewModel;
import app.model.SellingAccountEntity;
import app.network2.ApiClient;
import io.reactivex.Single;

/**
 * The accounts on sale, newest first, 20 a page; all games, or one game once a game id is set.
 */
public final class BuyAccountViewModel extends BaseListViewModel<SellingAccountEntity, SellingAccountEntity> {
    private String gameId = "";

    public BuyAccountViewModel(Application application) {
        super(application, 20);
    }

    public final void setGameId(String gameId) {
        // Null becomes an empty string, so loadPage never sends null. Only later loadPage calls
        // see the new id; nothing here reloads the list.
        this.gameId = gameId == null ? "" : gameId;
    }

    public final String getGameId() {
        return gameId;
    }

    @Override
    public Single<List<SellingAccountEntity>> loadPage(int page) {
        return ApiClient.instance.getAppService().getSellingAccount(gameId, page, 20, "created_time:-1", "sale", "");
    }

    @Override
    public List<SellingAccountEntity> convertItems(List<SellingAccountEntity> items) {
        return items;
    }
}
