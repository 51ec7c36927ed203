/*
 * Loads recycle-account records page by page and runs two redeem-related requests, delivering
 * their outcomes through LiveData. The base constructor gets 20, the same count that loadPage asks
 * the service for. recycleAccount fetches fee information and puts the JSON on responseLiveData
 * with an added "error" flag. recycleAccountJson posts the account id and emits a RecoverResult.
 * Both subscribe on the io scheduler and observe on the main thread, so their callbacks may use
 * setValue. Both add their subscriptions to the shared getDisposables() container. The remaining
 * public methods give the screen other names for the same requests and LiveData.
 */
package app.recycle.account;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseListViewModel;
import app.model.NetworkError;
import app.model.RecycleAccount;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.network2.JsonObserver;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

public final class RecoverRecordViewModel extends BaseListViewModel {
    /**
     * Set only by the callbacks of recycleAccountJson: success or an error carrying the network
     * code.
     */
    private MutableLiveData<RecoverResult> resultLiveData = new MutableLiveData<>();
    /**
     * Carries the fee response from recycleAccount. Observers tell the outcomes apart by its
     * "error" key.
     */
    private final MutableLiveData<JSONObject> responseLiveData = new MutableLiveData<>();

    public RecoverRecordViewModel(Application application) {
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public Single<List<RecycleAccount>> loadPage(int page) {
        // The page size here is fixed at 20 and should stay in step with the 20 passed to the base
        // constructor.
        return ApiClient.Companion.getAppService().getRecycleAccounts(page, 20);
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }

    public final void recycleAccount(String recycle_account_id) {
        Intrinsics.checkNotNullParameter(recycle_account_id, "recycle_account_id");
        getDisposables().add(ApiClient.Companion.getAppService().getRedeemSystemFee(recycle_account_id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new JsonObserver() {
                   @Override // app.network2.JsonObserver
                   public void showError(NetworkError error) throws JSONException {
                       Intrinsics.checkNotNullParameter(error, "error");
                       super.showError(error);
                       // On failure, observers get a fresh object holding only "error" = 0, so no
                       // fee fields from an earlier response remain.
                       getResponseLiveData().setValue(new JSONObject("{\"error\":0}"));
                   }

                   @Override // app.network2.JsonObserver
                   public void handleJson(JSONObject response) throws JSONException {
                       Intrinsics.checkNotNullParameter(response, "response");
                       // put changes the response in place and overwrites any "error" key the
                       // server sent, so observers always see 1 on success.
                       response.put("error", 1);
                       getResponseLiveData().setValue(response);
                   }
                })
        );
    }

    public final MutableLiveData<JSONObject> getResponseLiveData() {
        return this.responseLiveData;
    }

    public final MutableLiveData<RecoverResult> getResultLiveData() {
        return this.resultLiveData;
    }

    /** The fee request, the redeem and their results under the names the record screen uses. */
    public final void fetchRedeemInfo(String recycleAccountId) {
        recycleAccount(recycleAccountId);
    }

    /**
     * Goes through recycleAccountJson, so its result arrives on getRecoverResult rather than
     * getRedeemInfo.
     */
    public final void redeem(String recycleAccountId) {
        recycleAccountJson(recycleAccountId);
    }

    public final MutableLiveData<RecoverResult> getRecoverResult() {
        return this.resultLiveData;
    }

    public final MutableLiveData<JSONObject> getRedeemInfo() {
        return this.responseLiveData;
    }

    /**
     * Sends the id as a JSON body rather than a query parameter. For example, id "42" becomes
     * {"recycle_account_id":"42"} with a UTF-8 JSON media type.
     */
    public final void recycleAccountJson(String recycleAccountId) {
        Intrinsics.checkNotNullParameter(recycleAccountId, "recycleAccountId");
        Map map = new HashMap();
        map.put("recycle_account_id", recycleAccountId);
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        ApiService companion = ApiClient.Companion.getAppService();
        Intrinsics.checkNotNullExpressionValue(body, "body");
        disposables.add(companion.redeemRecycleAccount(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                   @Override // app.network2.ErrorHandlingCallback
                   public void showError(NetworkError error) throws JSONException {
                       Intrinsics.checkNotNullParameter(error, "error");
                       super.showError(error);
                       // Passes the network error code through, so the screen can branch on it
                       // through RecoverError.getCode().
                       getResultLiveData().setValue(new RecoverResult.RecoverError(error.getCode()));
                   }

                   @Override // app.network2.ErrorHandlingCallback
                   public void handleData(ResponseBody data) {
                       Intrinsics.checkNotNullParameter(data, "data");
                       // The response body is not read; any successful response maps to the shared
                       // success instance.
                       getResultLiveData().setValue(RecoverResult.RecoverSuccess.INSTANCE);
                   }
                }));
    }
}
