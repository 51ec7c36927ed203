/*
 * Drives a paged list of change-game sub-accounts and the exchange of selected ones for points.
 * The base list class calls loadPage for each page and filters it by the keyword set through
 * setKeyword; reload starts the list again after a new keyword. exchangeChangeGame,
 * loadChangeGameWriting and loadUserInfo each run one request on the io scheduler and deliver on
 * the main thread. Each one publishes into its own LiveData for the screen to observe. Each
 * subscription is handed to the base class through addDisposable.
 */
package app.changegame;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;

import app.util2.CommonExtensionsKt;

import app.model.CopyWritings;
import app.model.NetworkError;
import app.model.ReadTipType;
import app.model.UserInfo;

import app.base2.BaseListViewModel;

import user.UserManager;

public final class ChangeGameListViewModel extends BaseListViewModel<ChangeGameSubAccounts, ChangeGameSubAccounts> {
    private final MutableLiveData<String> changeGameHtml = new MutableLiveData<>();
    private MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    private final MutableLiveData<ExchangeChangeGamePointResult> exchangeResult = new MutableLiveData<>();
    private final MutableLiveData<Unit> exchangeState = new MutableLiveData<>();
    /**
     * Raw search text. It is trimmed only inside loadPage, so a new value has no effect until the
     * list is loaded again.
     */
    private String keyword = "";

    public ChangeGameListViewModel(Application application) {
        super(application, 5);
    }

    public final MutableLiveData<ExchangeChangeGamePointResult> getExchangeResult() {
        return exchangeResult;
    }

    /**
     * Sends the record ids of the chosen sub-accounts, in the order of selectedSubAccounts,
     * together with the verify code, in one request body built from an ids/code map. An empty
     * selection still sends an empty ids list.
     */
    public final void exchangeChangeGame(List<ChangeGameSubAccount> selectedSubAccounts, String verifyCode) {
        List<Object> ids = new ArrayList<>(selectedSubAccounts.size());
        for (ChangeGameSubAccount account : selectedSubAccounts) {
            ids.add(account.getRecordId());
        }
        io.reactivex.disposables.Disposable disposable = RetrofitHelper.INSTANCE.getAppService().exchangeChangeGameSubUser(
                CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(
                        TuplesKt.to("ids", ids),
                        TuplesKt.to("code", verifyCode)
                ))
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ExchangeChangeGamePointResult>() {

                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        // Error code 4000063 skips the inherited error display and only fires
                        // exchangeState, so the screen can react to that case on its own. Any
                        // other code falls back to the default handling.
                        if (error.getCode() == 4000063) {
                            exchangeState.setValue(Unit.INSTANCE);
                        } else {
                            super.showError(error);
                        }
                    }

                    @Override
                    public void handleData(ExchangeChangeGamePointResult data) {
                        // observeOn puts this callback on the main thread, which is why setValue
                        // can be used rather than postValue.
                        exchangeResult.setValue(data);
                    }
                });
        // Tracked with the view model's other subscriptions so the request is disposed along with
        // them.
        addDisposable(disposable);
    }

    public final MutableLiveData<String> getChangeGameHtml() {
        return changeGameHtml;
    }

    public final MutableLiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public final MutableLiveData<Unit> getExchangeState() {
        return exchangeState;
    }

    public final void loadChangeGameWriting() {
        io.reactivex.disposables.Disposable disposable = RetrofitHelper.INSTANCE.getAppService().getCopywritings("change-game")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(copyWritings -> {
                    // Picks the first entry whose type is CHANGE_GAME_EXCHANGE. Any later entries
                    // of that type are ignored.
                    CopyWritings exchangeWriting = null;
                    for (CopyWritings writing : copyWritings) {
                        if (writing.getType() == ReadTipType.CHANGE_GAME_EXCHANGE) {
                            exchangeWriting = writing;
                            break;
                        }
                    }
                    // A missing entry and null content both end up as an empty string, so
                    // observers always receive a non-null html value.
                    String html = exchangeWriting != null ? exchangeWriting.getContent() : null;
                    if (html == null) {
                        html = "";
                    }
                    changeGameHtml.setValue(html);
                });
        addDisposable(disposable);
    }

    @Override
    public List<ChangeGameSubAccounts> convertItems(List<ChangeGameSubAccounts> listData) {
        // Loaded items and displayed items are the same type, so each page passes through
        // unchanged.
        return listData;
    }

    public final void loadUserInfo() {
        io.reactivex.disposables.Disposable disposable = RetrofitHelper.INSTANCE.getAppService().getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<UserInfo>() {
                    @Override
                    public void handleData(UserInfo data) {
                        // The user is stored in UserManager before the LiveData is set, so an
                        // observer that reads UserManager sees the fresh user.
                        UserManager preferenceManager = UserManager.INSTANCE;
                        preferenceManager.saveUser(data);
                        userInfo.setValue(data);
                    }

                    @Override
                    public void showError(NetworkError error) {
                        // failures while loading the user info are ignored
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Only stores the text. Call reload afterwards to query with it.
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public io.reactivex.Single<List<ChangeGameSubAccounts>> loadPage(int page) {
        // Example: "  abc " is sent as "abc", while "   " trims to blank and is sent as null.
        String trimmed = StringsKt.trim((CharSequence) keyword).toString();
        return RetrofitHelper.INSTANCE.getAppService().getChangeGameSubAccounts(StringsKt.isBlank(trimmed) ? null : trimmed, page, getPageSize())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /** The list loaded again (a new keyword), under the name the points-exchange page calls. */
    public final void reload() {
        refresh();
    }
}
