/*
 * Pages orders through getOrders with a time window held in two fields. The setters only change
 * the fields, so a new window applies from the next page load or list restart.
 */
package app.recharge;

import android.app.Application;

import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Recharge;
import app.network2.ApiClient;
import io.reactivex.Single;

/**
 * The user's successful recharges, newest first, 20 a page; a month picked in the list narrows
 * them to [startTime, endTime), in seconds. Until then every recharge up to now is shown.
 */
public final class RechargeViewModel extends BaseListViewModel<Recharge, Recharge> {
    private long startTime = 0L;
    /**
     * In seconds and fixed when the view model is created, so later recharges fall outside the
     * default window until endTime is set again.
     */
    private long endTime = System.currentTimeMillis() / 1000;

    public RechargeViewModel(Application application) {
        super(application, 20);
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public Single<List<Recharge>> loadPage(int page) {
        // The page size is passed as a literal 20, matching the 20 given to the base constructor.
        return ApiClient.instance.getAppService().getOrders(page, 20, startTime, endTime);
    }

    @Override
    public List<Recharge> convertItems(List<Recharge> items) {
        // Rows are the loaded recharges themselves, passed through as the same list.
        return items;
    }
}
