/*
 * Backs a paged list of the user's own sell listings and the actions on a single listing. The base
 * list class drives paging through loadPage, which asks for 20 items per page filtered by the
 * current keyword; convertItems passes items through unchanged. Each action sends one request for
 * a listing id and, on success, writes a status string to statusLiveData for the screen to react
 * to. Failures go to ErrorHandlingCallback's shared handling. Only cancelReview also reloads the
 * list itself.
 */
package app.sellout;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import schedulers.RxSchedulers;

import app.util2.CommonExtensionsKt;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.base2.BaseListViewModel;

import app.model.MyTradeSellout;

public final class SellListViewModel extends BaseListViewModel<MyTradeSellout, MyTradeSellout> {
    /**
     * Receives the status string after a listing action succeeds. updatePrice reports the caller's
     * status here, not the price.
     */
    private MutableLiveData<String> statusLiveData = new MutableLiveData<>();
    /**
     * Search filter read by loadPage; empty by default.
     */
    private String keyword = "";

    public SellListViewModel(Application application) {
        // Page size 20, the same limit loadPage sends.
        super(application, 20);
    }

    /**
     * Sets the listing's status to "unavailable". On success it reports that value and calls
     * tapRefresh, so the list reloads with the change.
     */
    public final void cancelReview(String sellId) {
        Intrinsics.checkNotNullParameter(sellId, "sellId");
        RequestBody body = CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(TuplesKt.to("status", "unavailable")));
        Disposable disposable = ApiClient.instance
                .getAppService()
                .changeSellAccountStatus(sellId, body)
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        SellListViewModel.this.getStatusLiveData().setValue("unavailable");
                        SellListViewModel.this.tapRefresh();
                    }
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "fun cancelReview(sellId:…     .autoDispose()\n    }");
        addDisposable(disposable);
    }

    /**
     * Sends only {"price": price}. status is never sent to the server; it is only echoed to
     * statusLiveData on success.
     */
    public final void updatePrice(String sellId, final String status, int price) {
        Intrinsics.checkNotNullParameter(sellId, "sellId");
        Intrinsics.checkNotNullParameter(status, "status");
        Map map = new LinkedHashMap();
        map.put("price", Integer.valueOf(price));
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        getDisposables().add(ApiClient.instance
                .getAppService()
                .changeSellAccountPrice(sellId, body)
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        getStatusLiveData().setValue(status);
                    }
                }));
    }

    /**
     * Sends {"status": status} to the same endpoint cancelReview uses. On success it echoes status
     * but does not reload the list.
     */
    public final void updateStatus(String sellId, final String status) {
        Intrinsics.checkNotNullParameter(sellId, "sellId");
        Intrinsics.checkNotNullParameter(status, "status");
        Map map = new LinkedHashMap();
        map.put("status", status);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        getDisposables().add(ApiClient.instance
                .getAppService()
                .changeSellAccountStatus(sellId, body)
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        getStatusLiveData().setValue(status);
                    }
                }));
    }

    /**
     * Deletes the listing on the server. status is only echoed to statusLiveData on success, and
     * the list is not reloaded here.
     */
    public final void completeSale(String sellId, final String status) {
        Intrinsics.checkNotNullParameter(sellId, "sellId");
        Intrinsics.checkNotNullParameter(status, "status");
        getDisposables().add(ApiClient.instance
                .getAppService()
                .deleteSellAccount(sellId)
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        getStatusLiveData().setValue(status);
                    }
                }));
    }

    public final MutableLiveData<String> getStatusLiveData() {
        return statusLiveData;
    }

    /**
     * Applies from the next page load onward; it does not start a load itself.
     */
    public final void setKeyword(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "<set-?>");
        this.keyword = keyword;
    }

    /**
     * page comes from the base list class, and keyword is read at the time of the call.
     */
    @Override
    public Single<List<MyTradeSellout>> loadPage(int page) {
        return ApiClient.instance.getAppService()
            .getMyTradeSells(keyword, page, 20);
    }

    @Override
    public List<MyTradeSellout> convertItems(List<MyTradeSellout> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }
}
