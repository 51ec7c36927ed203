/*
 * Pages the user's rebate application history 20 at a time and turns each page into the activity
 * info rows the list shows.
 */
package app.rebate2;

import android.app.Application;

import com.gh.zqzs.view.game.rebate.RebateApplyHistory;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseListViewModel;
import app.network2.ApiClient;
import io.reactivex.Single;

/**
 * The user's rebate applications (rebate-apply-list), listed by their activity with what was
 * applied for.
 */
public final class RebateActivitesViewModel extends BaseListViewModel<RebateApplyHistory, RebateActiviteInfo> {

    public RebateActivitesViewModel(Application application) {
        super(application, 20);
    }

    @Override
    public Single<List<RebateApplyHistory>> loadPage(int page) {
        // The page size is the 20 given to the base constructor.
        return ApiClient.instance.getAppService().getRebateApplyHistoryList(page, getPageSize());
    }

    @Override
    public List<RebateActiviteInfo> convertItems(List<RebateApplyHistory> items) {
        // Histories without activity info are dropped, so a page can yield fewer rows than it
        // loaded; e.g. 20 histories with 3 lacking info give 17 rows.
        List<RebateActiviteInfo> infos = new ArrayList<>();
        for (RebateApplyHistory history : items) {
            if (history.getActivityInfo() != null) {
                infos.add(history.getActivityInfo());
            }
        }
        return infos;
    }
}
