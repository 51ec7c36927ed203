/*
 * Claims a single voucher for a game and reports each outcome through LiveData instead of editing
 * a list. claimVoucher asks the server whether the game has a default sub-account; with one,
 * requestReceive posts the claim, and without one, claimableLiveData gets true. A successful claim
 * updates the voucher, posts it to voucherResultLiveData and broadcasts
 * VoucherRefreshType.Refresh, which GameVoucherViewModel turns into a cache clear and reload.
 * Failures are mapped by server code to a status change on the voucher or to one of the events.
 */
package app.search;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.view.game.rebate.SubAccount;

import app.base.BaseViewModel;

import bus.RxBus;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.util2.LogUtils;

import app.model.Game;
import app.model.Voucher;
import app.model.VoucherClaim;

import app.network2.RetrofitHelper;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TrackingPages;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

public final class VoucherReceiveViewModel extends BaseViewModel {

    private final MutableLiveData<Voucher> voucherResultLiveData = new MutableLiveData<>();
    /**
     * True when no default sub-account was found; false when the claim fails with code 4000526.
     */
    private final MutableLiveData<Boolean> claimableLiveData = new MutableLiveData<>();
    /**
     * True while the sub-account lookup runs and false once it ends, whether it succeeds, fails or
     * is disposed.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Fires when the claim fails with code 4000474.
     */
    private final MutableLiveData<Unit> duplicateLiveData = new MutableLiveData<>();
    /**
     * Fires when the claim fails with code 4000534, after the refresh broadcast.
     */
    private final MutableLiveData<Unit> noSubAccountEvent = new MutableLiveData<>();

    public VoucherReceiveViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Unit> getDuplicateLiveData() {
        return duplicateLiveData;
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public final MutableLiveData<Boolean> getClaimableLiveData() {
        return claimableLiveData;
    }

    public final MutableLiveData<Voucher> getVoucherResultLiveData() {
        return voucherResultLiveData;
    }

    public final void claimVoucher(String gameId, Voucher voucher) {
        // A failed lookup becomes an account with a null id, so it counts as no default account
        // rather than an error. The later subscribeOn on the main thread makes doOnSubscribe run
        // there, while the earlier one keeps the network call on io.
        Single<Boolean> observable = RetrofitHelper.INSTANCE.getAppService()
                .getDefaultSubAccount(gameId)
                .onErrorReturnItem(new SubAccount(null, null, null, 4, null))
                .map(subAccount -> {
                    boolean noSubAccount = subAccount.getId() == null
                            || ((CharSequence) subAccount.getId()).length() == 0;
                    return !noSubAccount;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .doOnSubscribe(disposable -> loadingLiveData.postValue(true))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingLiveData.postValue(false));

        addDisposable(RxJavaExtensionsKt.subscribeShowError(observable, new HaveDefaultSubAccountCallback(gameId, voucher)));
    }

    private final void requestReceive(String gameId, Voucher voucher) {
        try {
            // JSONObject.put declares the checked JSONException, hence the try around building the
            // body.
            Disposable disposable = RetrofitHelper.INSTANCE.getAppService()
                    .getCurrencyVoucherWithSubUser(CommonExtensionsKt.toRequestBody(
                            new JSONObject()
                                    .put("voucher_id", voucher.getId())
                                    .put("game_id", gameId)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> onReceiveSuccess(voucher, this, it),
                            error -> onReceiveError(voucher, this, error));
            // Registered so the request is disposed together with the view model.
            addDisposable(disposable);
        } catch (JSONException e) {
            // passed on unchecked and unchanged
            throw rethrow(e);
        }
    }

    public final MutableLiveData<Unit> getNoSubAccountEvent() {
        return noSubAccountEvent;
    }

    /**
     * An inner class, so it calls requestReceive and getClaimableLiveData on the enclosing view
     * model.
     */
    final class HaveDefaultSubAccountCallback extends Lambda implements Function1 {
        final String gameId;
        final Voucher voucher;

        public final void handleDefaultSubAccount(Boolean haveDefaultSubAccount) {
            // True sends the claim right away; false only reports that an account must be chosen
            // first.
            if (haveDefaultSubAccount) {
                requestReceive(gameId, voucher);
            } else {
                getClaimableLiveData().postValue(true);
            }
        }

        @Override
        public Object invoke(Object a) {
            handleDefaultSubAccount((Boolean) a);
            return Unit.INSTANCE;
        }

        HaveDefaultSubAccountCallback(String gameId, Voucher voucher) {
            super(1);
            this.gameId = gameId;
            this.voucher = voucher;
        }
    }

    /**
     * Sends the same analytics event as the list screen, with the game name falling back to the
     * voucher's range.
     */
    private static final void onReceiveSuccess(Voucher voucher, VoucherReceiveViewModel viewModel, VoucherClaim claim) {
        TrackingPages pages = TrackingPages.INSTANCE;
        kotlin.Pair[] pairArray = new kotlin.Pair[5];
        pairArray[0] = TuplesKt.to("award_type", "\u4ee3\u91d1\u5238");
        pairArray[1] = TuplesKt.to("award_name", voucher.getName());
        pairArray[2] = TuplesKt.to("award_id", voucher.getId());
        Game game = voucher.getGame();
        String gameName = game != null ? game.getName() : null;
        if (gameName == null) {
            gameName = voucher.getRange();
        }
        pairArray[3] = TuplesKt.to("game_name", gameName);
        game = voucher.getGame();
        pairArray[4] = TuplesKt.to("game_id", game != null ? game.getId() : null);

        pages.trackEvent("app_receive_award", MapsKt.plus(MapsKt.mapOf(pairArray),
                pages.getExtraParams()));

        ToastUtils.show(CommonExtensionsKt.getAppString(R.string.dialog_dorsania_receive_received_successfully));
        // Here the claimed voucher becomes "unused", takes the claim's expiry as its invalid time
        // and has its count reduced by one.
        voucher.setStatus("unused");
        voucher.setInvalidTime(claim.getExpiryTime());
        voucher.setGetCount(voucher.getGetCount() - 1);
        viewModel.getVoucherResultLiveData().postValue(voucher);
        // Broadcast after posting the result, so any GameVoucherViewModel clears its cached
        // account and reloads.
        RxBus.instance.post(VoucherRefreshType.Refresh);
    }

    private static final void onReceiveError(Voucher voucher, VoucherReceiveViewModel viewModel, Throwable e) {
        int code = LogUtils.parseError(e).getCode();
        // Every code except 4000534 is logged first, including codes the switch does not handle.
        if (code != 4000534) {
            LogUtils.handleError(e);
        }
        switch (code) {
            case 4000353:
                voucher.setStatus("expired");
                viewModel.getVoucherResultLiveData().postValue(voucher);
                break;
            case 4000541:
                voucher.setStatus("claimed");
                viewModel.getVoucherResultLiveData().postValue(voucher);
                break;
            case 4000473:
                voucher.setStatus("unable");
                viewModel.getVoucherResultLiveData().postValue(voucher);
                break;
            case 4000474:
                viewModel.getDuplicateLiveData().postValue(Unit.INSTANCE);
                break;
            // Shows a notice, broadcasts a refresh and fires noSubAccountEvent, in that order.
            case 4000534:
                ToastUtils.showNotice(CommonExtensionsKt.getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account));
                RxBus.instance.post(VoucherRefreshType.Refresh);
                viewModel.getNoSubAccountEvent().postValue(Unit.INSTANCE);
                break;
            case 4000526:
                viewModel.getClaimableLiveData().postValue(false);
                break;
            default:
                break;
        }
    }

    /**
     * The cast to T is erased at runtime, so the checked exception is thrown as is without
     * wrapping; the RuntimeException return type only lets callers write throw rethrow(e), and the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
