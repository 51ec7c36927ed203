/*
 * Loads a game's rebate data for display. It first settles the sub-account, either from the cache
 * or from one service request, then asks for the game's Dorsania status and flattens the grouped
 * result into a single list of type headers, each followed by its items. Progress and results go
 * out through three LiveData: status (loading, success or error), data (the flattened list) and
 * the sub-account. setGameId must run before loadDatas, because both requests send gameId, which
 * starts empty. Each load's subscription is handed to the base view model through addDisposable.
 */
package app.dorsania;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.base2.ApiError;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.view.game.rebate.SubAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.base.BaseViewModel;

public final class RebateViewModel extends BaseViewModel {

    /**
     * The field stays empty until setGameId is called, and both requests send it as it is.
     */
    private String gameId = "";
    /**
     * Null means there is no usable account. updateSubAccount stores null for an account without
     * an id.
     */
    private SubAccount subAccount;
    private MutableLiveData<SubAccount> subAccountLiveData = new MutableLiveData();
    private MutableLiveData<ApiError> statusLiveData = new MutableLiveData();
    private MutableLiveData<List<Object>> dataLiveData = new MutableLiveData();

    public RebateViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }


    private final Single<SubAccount> getSubAccountSingle() {
        Single<SubAccount> single;
        // A cached account skips the network call. Because accounts without an id are stored as
        // null, they are fetched again on the next load.
        if (this.subAccount != null) {
            single = Single.just(subAccount);
            Intrinsics.checkNotNullExpressionValue(single, "{\n            Single.jus…acheSubAccount)\n        }");
        } else {
            // A failed request falls back to an empty account
            single = ApiClient.instance.getAppService().getDefaultSubAccount(gameId)
                    .onErrorReturnItem(new SubAccount(null, null, null, 4, null))
                    .map(subAccount -> {
                        Intrinsics.checkNotNullParameter(subAccount, "subAccount");
                        // Caching through updateSubAccount also posts the account, so its
                        // observers are updated before the rebate request starts.
                        updateSubAccount(subAccount);
                        return subAccount;
                    });
            Intrinsics.checkNotNullExpressionValue(single, "{\n            RetrofitHe…              }\n        }");
        }
        return single;
    }

    public final void loadDatas() {
        // Loading is posted before the chain is subscribed.
        statusLiveData.postValue(new ApiError(ApiError.Status.LOADING, null, null, 6, null));
        // The rebate query runs only after the account step completes, so the account is cached
        // first. The work runs on the io scheduler, and results arrive on the main thread.
        io.reactivex.disposables.Disposable subscription = this.getSubAccountSingle()
                .flatMap((subAccount) -> queryRebates(this, subAccount))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<Map<DorsaniaType, List<Dorsania>>>() {

                    @Override
                    public void handleData(Map<DorsaniaType, List<Dorsania>> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Groups are added in the fixed order Normal, Recharge, Vip, Unknown,
                        // whatever the map's order. For example, {Vip:[a], Normal:[b,c]} becomes
                        // [Normal, b, c, Vip, a].
                        ArrayList<Object> list = new ArrayList<Object>();
                        appendGroup(data, list, DorsaniaType.Normal);
                        appendGroup(data, list, DorsaniaType.Recharge);
                        appendGroup(data, list, DorsaniaType.Vip);
                        appendGroup(data, list, DorsaniaType.Unknown);
                        dataLiveData.postValue(list);
                        statusLiveData.postValue(new ApiError(ApiError.Status.SUCCESS, null, null, 6, null));
                    }

                    // Adds the type as a header followed by its items, skipping empty groups
                    private static void appendGroup(Map<DorsaniaType, List<Dorsania>> map, List<Object> datas, DorsaniaType dorsaniaType) {
                        List<Dorsania> list = map.get(dorsaniaType);
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        datas.add(dorsaniaType);
                        datas.addAll(list);
                    }

                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        // The base callback's handling runs first, then ERROR is posted with the
                        // error's description. dataLiveData keeps its last value.
                        super.showError(error);
                        statusLiveData.postValue(new ApiError(ApiError.Status.ERROR, error.getDesc(), null, 4, null));
                    }
                });
        Intrinsics.checkNotNullExpressionValue(subscription, "fun loadDatas() {\n      …     .autoDispose()\n    }");
        addDisposable(subscription);
    }



    /** The same load under the names the gift list and its receive action call. */
    public final void loadData() {
        loadDatas();
    }

    public final void loadDatas2() {
        loadDatas();
    }

    private static SingleSource<Map<DorsaniaType, List<Dorsania>>> queryRebates(RebateViewModel this$0, SubAccount subAccount) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(subAccount, "subAccount");
        // Only gameId is sent. The sub-account argument just orders this request after the account
        // step.
        return ApiClient.instance.getAppService().getDorsaniaStatus(this$0.gameId);
    }

    public final void setGameId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gameId = str;
    }

    public final SubAccount getSubAccount() {
        return this.subAccount;
    }

    public final void updateSubAccount(SubAccount subAccount) {
        // An account without an id counts as no account
        CharSequence sequence = subAccount != null ? subAccount.getId() : null;
        if (sequence == null || sequence.length() == 0) {
            subAccount = null;
        }
        this.subAccount = subAccount;
        // The value is posted even when it is null, so observers learn that there is no account.
        subAccountLiveData.postValue(subAccount);
    }

    public final void observeSubAccount(LifecycleOwner owner, Observer<SubAccount> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Per LiveData, an observer that becomes active receives the latest posted account.
        subAccountLiveData.observe(owner, observer);
    }

    public final MutableLiveData<ApiError> getStatusLiveData() {
        return this.statusLiveData;
    }

    public final MutableLiveData<List<Object>> getDataLiveData() {
        return this.dataLiveData;
    }

}
