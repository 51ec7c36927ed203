/*
 * Loads vouchers one page at a time. keyword and sort are stored by their setters and only read in
 * loadPage, so a change takes effect on the next page request. Each request asks for the page size
 * given to the base class.
 */
package app.search;

import android.app.Application;

import java.util.List;

import app.model.SimplifyGameEntity;
import app.network2.ApiClient;
import app.base2.BaseListViewModel;

import io.reactivex.Single;

public final class VoucherPagingViewModel extends BaseListViewModel<SimplifyGameEntity, SimplifyGameEntity> {
    public VoucherPagingViewModel(Application application) {
        // Each page asks the server for 20 entries.
        super(application, 20);
    }

    private String keyword = "";
    private String sort = "";

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setSort(String sort) {
        this.sort = sort;
    }

    @Override
    public Single<List<SimplifyGameEntity>> loadPage(int page) {
        // Both filters start as empty strings and are sent that way until a setter is called.
        return ApiClient.instance.getAppService().getCurrencyVouchersScope(sort, keyword, page, getPageSize());
    }

    @Override
    public List<SimplifyGameEntity> convertItems(List<SimplifyGameEntity> listData) {
        // Page entries are already the list item type, so they are passed through unchanged.
        return listData;
    }

}
