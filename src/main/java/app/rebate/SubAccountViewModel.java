/*
 * Holds the state of a game's rebate screen: the game id, the selected sub-account and the
 * LiveData that the screen observes. loadDatas first resolves a sub-account, either the cached
 * selection or the server's default, then fetches that account's rebates and flattens them into
 * one list of type headers and rebate items. requestRebateDetail separately checks whether a
 * default sub-account exists and posts that flag with the rebate info. Each subscription is
 * registered through addDisposable, and values are posted because results can arrive off the main
 * thread.
 */
package app.rebate;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.base2.ApiError;
import app.model.NetworkError;
import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;
import app.util2.LogUtils;
import app.base.BaseViewModel;

import com.gh.zqzs.view.game.rebate.RebateActivite;
import com.gh.zqzs.view.game.rebate.SubAccount;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import io.reactivex.schedulers.Schedulers;

import rebate.RebateType;

import kotlin.Pair;
import kotlin.TuplesKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class SubAccountViewModel extends BaseViewModel {

    private String gameId = "";
    private String gameName = "";
    /**
     * Holds only an account with a non-empty sub user id; setSubAccount turns any other value into
     * null.
     */
    private SubAccount selectedSubAccount = null;
    private MutableLiveData<SubAccount> subAccountLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiError> stateLiveData = new MutableLiveData<>();
    /**
     * Holds RebateType headers mixed with RebateActivite items, hence the Object element type.
     */
    private MutableLiveData<List<Object>> rebateListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Pair<RebateActiviteInfo, Boolean>> rebateInfoLiveData =
            new MutableLiveData<>();

    public SubAccountViewModel(Application application) {
        super(application);
    }

    /**
     * A cached selection is used as is; otherwise the default is fetched and any fetch error
     * becomes an empty SubAccount, so the rebate load still goes ahead. The fetched value passes
     * through setSubAccount, which caches and posts it, or posts null when its id is empty, and
     * the same object is then passed on to the rebate request.
     */
    private Single<SubAccount> getSubAccountOrFetch() {
        return (selectedSubAccount != null) ? Single.just(selectedSubAccount) : RetrofitHelper.INSTANCE
                        .getAppService()
                        .getDefaultSubAccount(gameId)
                        .onErrorReturnItem(new SubAccount(null, null, null, 4, null))
                        .map(sa -> {
                            setSubAccount(sa);
                            return sa;
                        });
    }

    /**
     * Yields true only when the server returns a default with a non-empty sub user id; a null id,
     * an empty id or a request error all yield false.
     */
    private Single<Boolean> checkDefaultSubAccount() {
        return RetrofitHelper.INSTANCE.getAppService().getDefaultSubAccount(gameId).onErrorReturnItem(new SubAccount(null, null, null, 4, null)).map(subAccount -> {
            CharSequence subUserId = subAccount.getSubUserId();
            return !(subUserId == null || subUserId.length() == 0);
        });
    }

    public String getGameId() {
        return gameId;
    }

    public MutableLiveData<Pair<RebateActiviteInfo, Boolean>> getRebateInfoLiveData() {
        return rebateInfoLiveData;
    }

    public MutableLiveData<ApiError> getStateLiveData() {
        return stateLiveData;
    }

    /**
     * Pairs the given info with the default-account flag, for example (info, false) when the user
     * has no default yet. The subscription has no main-thread hop, so the value is posted.
     */
    public void requestRebateDetail(RebateActiviteInfo rebateActiviteInfo) {
        Disposable disposable =
                checkDefaultSubAccount().subscribeOn(Schedulers.io()).subscribe(aBoolean -> rebateInfoLiveData.postValue(TuplesKt.to(rebateActiviteInfo, aBoolean)), throwable -> LogUtils.error(Log.getStackTraceString(throwable)));
        addDisposable(disposable);
    }

    public void observeSubAccount(LifecycleOwner owner, Observer<SubAccount> observer) {
        subAccountLiveData.observe(owner, observer);
    }

    public void loadDatas() {
        // Posts LOADING before the request so the screen can show progress while the sub-account
        // and rebates load.
        stateLiveData.postValue(new ApiError(ApiError.Status.LOADING, null, null, 6, null));
        Disposable disposable =
                getSubAccountOrFetch().flatMap(subAccount -> requestRebateList(this, subAccount))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandlingCallback<Map<RebateType, List<RebateActivite>>>() {
                            @Override
                            public void handleData(Map<RebateType, List<RebateActivite>> data) {
                                // The list is filled in a fixed order of five types, whatever
                                // order the map has. For example, data with SingleDayTotalRecharge
                                // mapped to [a, b] and Unknown to [c] gives
                                // [SingleDayTotalRecharge, a, b, Unknown, c]; types that are
                                // missing or empty add nothing.
                                List<Object> rebateList = new ArrayList<>();
                                addRebates(data, rebateList, SubAccountViewModel.this,
                                        RebateType.SingleDaySingleRecharge);
                                addRebates(data, rebateList, SubAccountViewModel.this,
                                        RebateType.SingleDayTotalRecharge);
                                addRebates(data, rebateList, SubAccountViewModel.this,
                                        RebateType.TimeLimitTotalRecharge);
                                addRebates(data, rebateList, SubAccountViewModel.this,
                                        RebateType.LongTimeTotalRecharge);
                                addRebates(data, rebateList, SubAccountViewModel.this,
                                        RebateType.Unknown);
                                rebateListLiveData.postValue(rebateList);
                                // SUCCESS is posted after the list, including when every group was
                                // empty and the list stayed empty.
                                stateLiveData.postValue(new ApiError(ApiError.Status.SUCCESS, null, null, 6, null));
                            }

                            // Adds the type header followed by its rebates, each tagged with its type and the game id
                            private void addRebates(Map<RebateType, List<RebateActivite>> data,
                                                    List<Object> rebateList,
                                                    SubAccountViewModel viewModel,
                                                    RebateType rebateType) {
                                // A type that is absent from the map or maps to an empty list is
                                // skipped entirely, header included.
                                List<RebateActivite> rebates = data.get(rebateType);
                                boolean hasRebate = (rebates == null || rebates.isEmpty());

                                if (!hasRebate) {
                                    for (RebateActivite rebate : rebates) {
                                        // Copies each rebate's type and the current game id into
                                        // its info object, so code that later receives only the
                                        // info still knows both.
                                        rebate.getInfo().setType(rebate.getType());
                                        rebate.getInfo().setGameId(viewModel.getGameId());
                                    }

                                    rebateList.add(rebateType);
                                    rebateList.addAll(rebates);
                                }
                            }

                            @Override
                            public void showError(NetworkError error) throws JSONException {
                                super.showError(error);
                                // Posts ERROR with the network error's description; the rebate
                                // list keeps whatever it held before.
                                stateLiveData.postValue(new ApiError(ApiError.Status.ERROR, error.getDesc(), null, 4, null));
                            }
                        });
        addDisposable(disposable);
    }

    /** The list's load under the name the rebate list screen calls. */
    public void requestRebateList() {
        loadDatas();
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * Accepts null; the posted value is null unless the account has a non-empty sub user id.
     */
    public void setSubAccount(SubAccount subAccount) {
        CharSequence subUserId = subAccount != null ? subAccount.getSubUserId() : null;
        this.selectedSubAccount = (subUserId != null && subUserId.length() != 0) ? subAccount : null;
        subAccountLiveData.postValue(selectedSubAccount);
    }

    public MutableLiveData<List<Object>> getRebateListLiveData() {
        return rebateListLiveData;
    }

    public SubAccount getSubAccount() {
        return selectedSubAccount;
    }

    /**
     * Requests the rebates for the current game id and the given account's sub user id; after a
     * failed default lookup that id comes from the empty placeholder account.
     */
    private static SingleSource<Map<RebateType, List<RebateActivite>>> requestRebateList(SubAccountViewModel viewModel, SubAccount subAccount) {
        return RetrofitHelper.INSTANCE.getAppService().getRebateList(viewModel.getGameId(), subAccount.getSubUserId());
    }
}
