/*
 * Pages gift packs for one tab, with type choosing the endpoint: "game" searches by game, and
 * anything else uses the centre list. convertItems returns the fetched list unchanged.
 */
package app.dorsania.ui;

import android.app.Application;

import com.gh.zqzs.data.Dorsania;

import java.util.List;

import app.base2.BaseListViewModel;
import app.network2.ApiClient;
import io.reactivex.Single;

/**
 * One tab of the gift centre: the gift packs by time (dorsania-center-time) or by game
 * (dorsania-center-game), paged.
 */
public final class DorsaniaViewModel extends BaseListViewModel<Dorsania, Dorsania> {
    /**
     * Starts as "time"; setType changes only the pages fetched after it.
     */
    private String type = "time";

    public DorsaniaViewModel(Application application) {
        super(application, 20);
    }

    /** "time" or "game", the tab's key. */
    public final void setType(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }

    @Override
    public Single<List<Dorsania>> loadPage(int page) {
        if ("game".equals(type)) {
            // Both endpoints take the same page and page size from the base class.
            return ApiClient.instance.getAppService().searchDorsaniaCenterGames("", page, getPageSize());
        }
        return ApiClient.instance.getAppService().getDorsaniaCenter(page, getPageSize());
    }

    @Override
    public List<Dorsania> convertItems(List<Dorsania> items) {
        return items;
    }

    /** After the server said the default sub-account is gone: the list is loaded again for the new state. */
    public final void clearDefaultSubAccount() {
        // Only calls refresh; no sub-account state is kept here.
        refresh();
    }
}
