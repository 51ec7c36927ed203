/*
 * Pages exchange records from the app service for the base list view model, filtered by a keyword
 * that starts empty.
 */
package exchange;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.base2.BaseListViewModel;
import app.network2.ApiClient;
import app.network2.ApiService;
import io.reactivex.Single;

import exchange2.ChangeGameRecord2;

public final class ExchangeListViewModel extends BaseListViewModel<ChangeGameRecord2, ChangeGameRecord2> {
    private String keyword = "";
    private MutableLiveData<Integer> countLiveData = new MutableLiveData<>();

    /**
     * Only loadPage calls made afterwards send the new keyword.
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public Single<List<ChangeGameRecord2>> loadPage(int page) {
        return ApiService.DefaultImpls.getChangeGameRecords$default(ApiClient.INSTANCE.getAppService(), page, this.getPageSize(), this.keyword, null, 8, null);
    }

    @Override
    public List convertItems(List listData) {
        // Records already have the item type, so the list is returned as is.
        return listData;
    }

    public ExchangeListViewModel( Application application) {
        super(application,20);
    }


}
