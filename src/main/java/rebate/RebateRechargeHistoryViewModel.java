/*
 * Fetches one rebate's recharge list for BaseListViewModel. The three ids start as "" and must be
 * set before the first load, because loadPage reads them on every call. loadPage ignores the page
 * number, and convertItems passes the list on unchanged.
 */
package rebate;

import android.app.Application;

import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Recharge;
import app.network2.ApiClient;
import io.reactivex.Single;

/**
 * The recharge orders counted for a rebate activity (rebate-user-order), for one sub-account;
 * the server sends them all in one page.
 */
public final class RebateRechargeHistoryViewModel extends BaseListViewModel<Recharge, Recharge> {
    private String rebateId = "";
    private String gameId = "";
    private String subAccountId = "";

    public RebateRechargeHistoryViewModel(Application application) {
        // The base class gets Integer.MAX_VALUE as its second argument.
        super(application, Integer.MAX_VALUE);
    }

    public final void setRebateId(String rebateId) {
        this.rebateId = rebateId;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final void setSubAccountId(String subAccountId) {
        this.subAccountId = subAccountId;
    }

    @Override
    public Single<List<Recharge>> loadPage(int page) {
        return ApiClient.instance.getAppService().getRebateUserOrder(rebateId, gameId, subAccountId);
    }

    @Override
    public List<Recharge> convertItems(List<Recharge> items) {
        return items;
    }
}
