/*
 * Supplies voucher pages of 20 items, filtered by type and sort key, and separately fetches a
 * single voucher's detail for the list fragment to open. The fragment sets both strings before the
 * first page loads; until then they are empty.
 */
package app.voucher2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Voucher;
import app.network2.ApiClient;
import app.util2.SingleEventLiveData;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class VoucherViewModel extends BaseListViewModel {

    private String voucherType = "";
    private String sortKey = "";

    /**
     * A null value signals a failed detail request.
     */
    private final MutableLiveData<Voucher> voucherLiveData = new SingleEventLiveData<>();

    public VoucherViewModel(Application application) {
        // The page size of 20 given here matches the count sent in loadPage.
        super(application, 20);
    }

    public void loadVoucher(String voucherId) {
        // The request runs on the io scheduler and delivers on the main thread, so setValue is
        // allowed; the subscription joins the base class's disposables.
        getDisposables().add(ApiClient.Companion.getAppService().getUserVoucherDetail(voucherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        voucher -> voucherLiveData.setValue(voucher),
                        error -> voucherLiveData.setValue(null)
                ));

    }

    public MutableLiveData<Voucher> getVoucherLiveData() {
        return voucherLiveData;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    @Override
    public Single<List<Voucher>> loadPage(int page) {
        return ApiClient.Companion.getAppService().getVoucherByStatus(voucherType, sortKey, page, 20);
    }

    @Override
    public List convertItems(List listData) {
        // Pages are used exactly as received, with no conversion.
        return listData;
    }
}
