/*
 * Supplies pages of the user's buy orders filtered by statusFilter, and sends cancel or delete
 * requests for one order. loadPage asks the app service for the given page with size 20, which
 * matches the page size passed to the base class. The two order methods post a JSON body holding
 * order_id on the io scheduler and handle the response on the main thread. Each one then publishes
 * either its type argument or "change_status_error" into statusLiveData, which the fragment
 * observes. Their subscriptions are added to the base class's disposables.
 */
package app.trade;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseListViewModel;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;

import com.gh.zqzs.data.MyTradeBuyin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class TradeBuyinViewModel extends BaseListViewModel<MyTradeBuyin, MyTradeBuyin> {
    /**
     * Empty until setStatusFilter is called; it is sent as-is as the first argument of
     * getMyTradeBuys.
     */
    private String statusFilter = "";

    /**
     * Receives one value per finished request; setValue is safe to call here because the callbacks
     * run on the main thread.
     */
    private MutableLiveData<String> statusLiveData = new MutableLiveData<>();

    public TradeBuyinViewModel(Application application) {
        // 20 is the page size; loadPage requests the same count.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void cancelOrder(String orderId, final String type) {
        Intrinsics.checkNotNullParameter(orderId, "order_id");
        Intrinsics.checkNotNullParameter(type, "type");
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("order_id", orderId);
        // The map becomes the JSON object {"order_id": orderId}, sent as a UTF-8 JSON request
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(linkedHashMap).toString());
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        ApiClient networkRequest = ApiClient.instance;
        ApiService apiService = networkRequest.getAppService();
        Intrinsics.checkNotNullExpressionValue(body, "body");
        // On success the caller's type string is published unchanged, so the caller decides which
        // branch its observer takes.
        disposables.add(apiService.cancelAccountOrder(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.showError(error);
                // After the base error handling runs, a fixed error value is published so the
                // observer can dismiss its dialog.
                getStatusLiveData().setValue("change_status_error");
            }

            @Override
            public void handleData(ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                getStatusLiveData().setValue(type);
            }
        }));
    }

    /**
     * Works like cancelOrder but calls removeAccountOrder; it publishes type or
     * "change_status_error" the same way.
     */
    public final void deleteOrder(String orderId, final String type) {
        Intrinsics.checkNotNullParameter(orderId, "order_id");
        Intrinsics.checkNotNullParameter(type, "type");
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("order_id", orderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(linkedHashMap).toString());
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        ApiClient networkRequest = ApiClient.instance;
        ApiService apiService = networkRequest.getAppService();
        Intrinsics.checkNotNullExpressionValue(body, "body");
        disposables.add(apiService.removeAccountOrder(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.showError(error);
                getStatusLiveData().setValue("change_status_error");
            }

            @Override
            public void handleData(ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                getStatusLiveData().setValue(type);
            }
        }));
    }

    public final MutableLiveData<String> getStatusLiveData() {
        return this.statusLiveData;
    }

    public final void setStatusFilter(String statusFilter) {
        Intrinsics.checkNotNullParameter(statusFilter, "<set-?>");
        this.statusFilter = statusFilter;
    }

    @Override
    public io.reactivex.Single<List<MyTradeBuyin>> loadPage(int page) {
        ApiClient networkRequest = ApiClient.instance;
        return networkRequest.getAppService().getMyTradeBuys(this.statusFilter, page, 20);
    }

    @Override
    public List<MyTradeBuyin> convertItems(List<MyTradeBuyin> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }
}
