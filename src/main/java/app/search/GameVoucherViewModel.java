/*
 * Backs a paged list of vouchers for one game and lets the user view one voucher or claim vouchers
 * through a default sub-account. Loading page 1 resets the claim budget and starts a lookup of the
 * default sub-account, reusing the cached one when set. Each fetched page goes through
 * convertItems, which queues delayed status changes on messageHandler for vouchers whose end or
 * invalid time falls within the next hour. A claim first asks the server whether a default
 * sub-account exists: with one it posts the claim, without one it opens SubAccountDialog, whose
 * callback stores the chosen account and refreshes. Claim results edit list items in place and
 * signal the view through listRefreshEvent, exhaustedEvent or finishEvent.
 */
package app.search;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.rebate.SubAccount;
import com.zhiqu.sdk.util.TimeUtils;

import java.util.List;

import app.event.AnalyticsEvents;
import bus.RxBus;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseListViewModel;

import app.util2.LogUtils;

import app.model.Game;
import app.model.NetworkError;
import app.model.Voucher;
import app.model.VoucherClaim;

import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;

import app.rebate.SubAccountDialog;

import app.resource.Resource;

import tracking.TrackingPages;

import app.util2.CommonExtensionsKt;
import app.util2.EventTracker;
import app.util2.SingleEventLiveData;
import app.util2.ToastUtils;

/**
 * Both type arguments are Voucher because convertItems hands the fetched list back unchanged,
 * after scheduling its status timers.
 */
public final class GameVoucherViewModel extends BaseListViewModel<Voucher, Voucher> {

    /**
     * Sent with every page request, voucher lookup, default sub-account lookup and claim; it
     * starts empty and is sent as is until setGameId runs.
     */
    private String gameId = "";
    /**
     * Read only by trackCouponClick for the analytics event.
     */
    private String gameName = "";
    private String gameType = "";

    /**
     * Claim budget between refreshes: loadPage(1) resets remainingCount to this, and each
     * successful claim decrements it; with 5, the fifth success since the last reload fires
     * finishEvent instead of a toast.
     */
    private final int maxCount = 5;
    private int remainingCount = 5;

    /**
     * Carries the loading, success or error state of loadVoucher.
     */
    private final MutableLiveData<Resource<Voucher>> vouchersLiveData = new SingleEventLiveData<>();
    /**
     * Every in-place edit of list items in this class is followed by clearValue on this event.
     */
    private final SingleEventLiveData<Object> listRefreshEvent = new SingleEventLiveData<>();
    /**
     * Signalled by clearValue only when a claim fails with code 4000474.
     */
    private final SingleEventLiveData<Object> exhaustedEvent = new SingleEventLiveData<>();
    /**
     * Set once remainingCount reaches zero in onReceiveSuccess.
     */
    private final SingleEventLiveData<Unit> finishEvent = new SingleEventLiveData<>();

    /**
     * Holds either null or an account with a non-empty id, because it is written only through
     * setDefaultSubAccount; non-null lets getDefaultSubAccount skip the network.
     */
    private SubAccount cacheSubAccount = null;
    /**
     * Receives the same normalized value as cacheSubAccount; views read it through
     * observeDefaultSubAccount.
     */
    private MutableLiveData<SubAccount> subAccountLiveData = new MutableLiveData<>();

    // Messages with what = 112 carry a delayed status change for one voucher of the list
    private final Handler messageHandler = new Handler(new Handler.Callback() {
        // The Handler is built with a Callback and no Looper, so messages run on the looper of the
        // thread that constructs this view model.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg != null && msg.what == 112) {
                String voucherId = msg.getData().getString("voucherId");
                String voucherStatus = msg.getData().getString("status");
                // The list is read when the message arrives, not the Voucher in msg.obj, so after
                // a reload the item with the same id in the new list is updated; an id no longer
                // present changes nothing.
                List<Voucher> dataList = (List<Voucher>) getPagedList().getValue();
                if (dataList != null) {
                    int pos = -1;
                    for (int i = 0, size = dataList.size(); i < size; i++) {
                        Voucher item = dataList.get(i);
                        if (Intrinsics.areEqual(item.getId(), voucherId)) {
                            item.setStatus(voucherStatus);
                            pos = i;
                            // Only the first item with a matching id is updated.
                            break;
                        }
                    }
                    // The view is signalled only when an item was actually changed.
                    if (pos >= 0) {
                        listRefreshEvent.clearValue();
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, which for a plain
            // Handler does nothing.
            return false;
        }
    });

    public GameVoucherViewModel(Application application) {
        // Page size 20, the same value loadPage sends with each request.
        super(application, 20);

        // Either analytics event class triggers a plain reload, keeping the cached sub-account.
        getDisposables().add(Observable.merge(RxBus.instance.toObservable(AnalyticsEvents.Primary.class),
                RxBus.instance.toObservable(AnalyticsEvents.Secondary.class))
                .subscribe(event -> refresh2()));

        // A VoucherRefreshType event clears the cached account first, so the reload's page 1 asks
        // the server again; onReceiveError here and VoucherReceiveViewModel both post this event.
        Disposable refreshDisposable = RxBus.instance.toObservable(VoucherRefreshType.class)
                .subscribe(voucherRefreshType -> {
                    setDefaultSubAccount(null);
                    refresh2();
                });
        addDisposable(refreshDisposable);
    }

    public final String getGameId() {
        return gameId;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final String getGameName() {
        return gameName;
    }

    public final void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public final String getGameType() {
        return gameType;
    }

    public final void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public final SingleEventLiveData<Object> getListRefreshEvent() {
        return listRefreshEvent;
    }

    public final SingleEventLiveData<Object> getExhaustedEvent() {
        return exhaustedEvent;
    }

    public final SingleEventLiveData<Unit> getFinishEvent() {
        return finishEvent;
    }

    public final MutableLiveData<Resource<Voucher>> getVouchersLiveData() {
        return vouchersLiveData;
    }

    public final void setDefaultSubAccount(SubAccount subAccount) {
        // A null account, a null id and an empty id are all treated as no account, so cache and
        // live data never keep an account without a usable id.
        boolean noSubAccount = subAccount == null || subAccount.getId() == null || ((CharSequence) subAccount.getId()).length() == 0;
        if (noSubAccount) {
            subAccount = null;
        }
        cacheSubAccount = subAccount;
        // postValue rather than setValue because getDefaultSubAccount calls this from its map
        // step, which runs on the io scheduler.
        subAccountLiveData.postValue(subAccount);
    }

    public final SubAccount getCacheSubAccount() {
        return cacheSubAccount;
    }

    @Override
    public Single<List<Voucher>> loadPage(int page) {
        // Only page 1 resets the budget and starts the sub-account lookup; that lookup is not
        // awaited, and the page request below goes out at once, while getDefaultSubAccount stores
        // the account it finds through setDefaultSubAccount.
        if (page == 1) {
            remainingCount = maxCount;

            Disposable disposable = getDefaultSubAccount()
                    .subscribeOn(Schedulers.io())
                    .subscribe(account -> onSubAccountFetched(account),
                            throwable -> onSubAccountError(throwable));
            addDisposable(disposable);
        }

        return RetrofitHelper.INSTANCE.getAppService().getCurrencyManualVouchers(gameId, page, 20);
    }

    public final void loadVoucher(String voucherId) {
        // Loading is posted before the request so the view can show progress even if the call
        // fails at once.
        vouchersLiveData.postValue(Resource.loading());
        getDisposables().add(
                RetrofitHelper.INSTANCE.getAppService()
                        .getVoucherInfo(voucherId, gameId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandlingCallback<Voucher>() {

                            @Override
                            public void handleData(Voucher data) {
                                vouchersLiveData.postValue(Resource.success(data));
                            }

                            @Override
                            public void showError(NetworkError error) {
                                // This code posts no error resource: it shows a notice and reloads
                                // the list through tapRefresh instead.
                                if (error.getCode() == 4000534) {
                                    ToastUtils.showNotice(CommonExtensionsKt.getAppString(
                                            R.string.dialog_select_sub_account_toast_no_default_sub_account));
                                    tapRefresh();
                                } else {
                                    vouchersLiveData.postValue(Resource.error(error));
                                }
                            }
                        }));
    }

    public final void lingVoucher(Context context, Voucher voucher, PageTrack pageTrack) {
        // Asks the server each time rather than using cacheSubAccount, so an account chosen or
        // removed elsewhere is seen.
        Single<Boolean> observable = RetrofitHelper.INSTANCE.getAppService()
                .getDefaultSubAccount(gameId)
                .onErrorReturnItem(new SubAccount(null, null, null, 4, null))
                .map(subAccount -> {
                    CharSequence id = subAccount.getId();
                    return id != null && id.length() != 0;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // withLoading shows progress on the given context while the lookup runs; handleData gets
        // an Object because the callback is raw, hence the Boolean cast.
        Disposable disposable = RxJavaExtensionsKt.withLoading(observable, context)
                .subscribeWith(new ErrorHandlingCallback() {

                    @Override
                    public void handleData(Object hasDefaultSubAccount) {
                        handleResult((Boolean) hasDefaultSubAccount);
                    }

                    public void handleResult(boolean hasDefaultSubAccount) {
                        if (hasDefaultSubAccount) {
                            receiveVoucher(GameVoucherViewModel.this, voucher);
                        } else {
                            // The dialog gets two callbacks: ShowLingDialogAction opens the game's
                            // page, and SubAccountCallback stores the chosen account and reloads
                            // the list.
                            SubAccountDialog.Companion.show(
                                    context,
                                    getGameId(),
                                    null,
                                    new ShowLingDialogAction(context, GameVoucherViewModel.this, pageTrack),
                                    new SubAccountCallback(GameVoucherViewModel.this));
                        }
                    }
                });

        addDisposable(disposable);
    }

    /** VoucherViewHolder's name for lingVoucher. */
    public final void claimVoucher(Context context, Voucher voucher, PageTrack pageTrack) {
        lingVoucher(context, voucher, pageTrack);
    }

    /** The account present when observing starts reaches the observer, then only changes: not the same one set again. */
    public final void observeDefaultSubAccount(LifecycleOwner owner, Observer<SubAccount> observer) {
        Object[] shown = {new Object()};  // none passed on yet, so the first value always is
        subAccountLiveData.observe(owner, account -> {
            // Reference comparison: a repeated null is dropped, but a new SubAccount object with
            // equal fields is still passed on; shown is per call, so each observer filters on its
            // own.
            if (account != shown[0]) {
                shown[0] = account;
                observer.onChanged(account);
            }
        });
    }

    private Single<SubAccount> getDefaultSubAccount() {

        Single<SubAccount> o;
        // A cache hit returns at once without a network call.
        if (cacheSubAccount != null) {
            o = Single.just(cacheSubAccount);
        } else {
            o = RetrofitHelper.INSTANCE.getAppService()
                    .getDefaultSubAccount(gameId)
                    .onErrorReturnItem(new SubAccount(null, null, null, 4, null))
                    .map(subAccount -> {
                        setDefaultSubAccount(subAccount);
                        // The raw server object goes downstream, not the normalized value stored
                        // in the cache.
                        return subAccount;
                    });
        }

        return o;
    }

    @Override
    public List<Voucher> convertItems(List<Voucher> dataList) {
        // Every fetched page replaces the pending timers with timers for this page's vouchers.
        scheduleStatusUpdates(dataList);
        return dataList;
    }

    /**
     * Synchronized so one call's clear-then-schedule sequence does not interleave with another's.
     */
    public synchronized final void scheduleStatusUpdates(List<Voucher> listData) {
        // All pending messages are removed first, so only vouchers of the list passed in the
        // latest call have scheduled changes.
        messageHandler.removeCallbacksAndMessages(null);
        for (int i = 0, size = listData.size(); i < size; i++) {
            Voucher v = listData.get(i);

            long endTime = v.getEndTime();
            long invalidTime = v.getInvalidTime();
            long currentTime = TimeUtils.getTime();

            // Times are in seconds, since the delay is multiplied by 1000 for sendMessageDelayed;
            // for example an end time 600 s away with the invalid time already passed gives
            // ("expired", 600), sent after 600000 ms.
            Pair<String, Long> statusToDelay = computeDelayStatus(v, endTime - currentTime, invalidTime - currentTime);
            // Only delays strictly between 0 and 3600 seconds are queued; null, zero, negative or
            // an hour or more queues nothing.
            if (statusToDelay != null && statusToDelay.second > 0 && statusToDelay.second < 3600) {
                Message msg = new Message();
                msg.what = 112;
                msg.obj = v;
                Bundle bundle = new Bundle();
                bundle.putString("voucherId", v.getId());
                bundle.putString("status", statusToDelay.first);
                msg.setData(bundle);
                messageHandler.sendMessageDelayed(msg, statusToDelay.second * 1000);
            }
        }
    }

    public final void cancelStatusUpdates() {
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns the status the voucher moves to next and the seconds until then, picking whichever
     * of the end and invalid times comes first, or null when neither lies ahead.
     */
    private Pair<String, Long> computeDelayStatus(Voucher voucher, long untilEnd, long untilInvalid) {

        // invalid time already passed
        if (untilInvalid < 0) {
            // Invalid time passed: only a future end time remains; with the end time also passed
            // or exactly now the result is null.
            if (untilEnd > 0) {
                return new Pair<>("expired", untilEnd);
            }
        }
        // invalid time not yet passed
        else {
            // end time not yet passed
            if (untilEnd >= 0) {
                // Whichever time comes first decides the status; on a tie "expired" wins. Example:
                // untilEnd 300 and untilInvalid 120 on a "claimed" voucher give
                // ("timeout-claimed", 120); untilEnd 100 and untilInvalid 500 give ("expired",
                // 100).
                if (untilInvalid < untilEnd) {
                    return new Pair<>((Intrinsics.areEqual("claimed", voucher.getStatus()) ? "timeout-claimed" : "timeout-unclaimed"), untilInvalid);
                } else {
                    return new Pair<>("expired", untilEnd);
                }
            }
            // end time already passed
            else {
                // End time passed, so only the invalid time can still trigger a change;
                // untilInvalid of exactly 0 gives null.
                if (untilInvalid > 0) {
                    return new Pair<>((Intrinsics.areEqual("claimed", voucher.getStatus()) ? "timeout-claimed" : "timeout-unclaimed"), untilInvalid);
                }
            }
        }

        return null;
    }

    private void trackCouponClick(Voucher voucher) {
        // Sends one event with a fixed type value plus this game's and the voucher's ids and
        // names.
        EventTracker.getInstance().logEvent("game_detail_coupons", "type", "\u4ee3\u91d1\u5238", "game_id", gameId,
                "game_name", gameName, "voucher_id", voucher.getId(), "voucher_name", voucher.getName());
    }

    /**
     * Static and handed the view model explicitly, so it reaches the budget, events and data
     * source through that parameter.
     */
    private static final void onReceiveSuccess(Voucher voucher, GameVoucherViewModel viewModel, VoucherClaim it) {
        TrackingPages pages = TrackingPages.INSTANCE;
        kotlin.Pair[] pairArray = new kotlin.Pair[5];
        pairArray[0] = TuplesKt.to("award_type", "\u4ee3\u91d1\u5238");
        pairArray[1] = TuplesKt.to("award_name", voucher.getName());
        pairArray[2] = TuplesKt.to("award_id", voucher.getId());
        Game game = voucher.getGame();
        // The game name falls back to the voucher's range when the voucher has no game or the
        // game's name is null.
        String gameName = game != null ? game.getName() : null;
        if (gameName == null) {
            gameName = voucher.getRange();
        }
        pairArray[3] = TuplesKt.to("game_name", gameName);
        game = voucher.getGame();
        pairArray[4] = TuplesKt.to("game_id", game != null ? game.getId() : null);

        pages.trackEvent("app_receive_award", MapsKt.plus(MapsKt.mapOf(pairArray), pages.getExtraParams()));

        // Pre-decrement: with the budget at 1, this success brings it to 0 and fires finishEvent,
        // with no toast.
        if (--viewModel.remainingCount == 0) {
            viewModel.getFinishEvent().setValue(Unit.INSTANCE);
        } else {
            // The first message is chosen only when voucherCount is non-zero and userCount has
            // reached it, e.g. 3 and 3; a voucherCount of 0 always gets the second message.
            if (it.getVoucherCount() != 0
                    && (it.getVoucherCount() - it.getUserCount()) <= 0) {
                ToastUtils.show(CommonExtensionsKt.getAppString(R.string.dialog_dorsania_receive_received_successfully));
            } else {
                ToastUtils.show(CommonExtensionsKt.getAppString(R.string.voucher_received_successfully_repeat));
            }
        }

        // Items are found by id in the current list, so the voucher passed in is edited only if it
        // is itself in that list.
        List<Voucher> vouchers = (List<Voucher>) viewModel.getDataSource().getPagedList().getValue();
        if (vouchers != null) {
            for (Voucher v : vouchers) {
                if (Intrinsics.areEqual(v.getId(), voucher.getId())) {
                    v.setStatus("claimed");
                    v.setInvalidTime(it.getExpiryTime());
                    v.setGetCount(v.getGetCount() - 1);
                    // Only items with the claimed id keep the flag; every other item has it
                    // cleared.
                    v.setLastReceiveVoucher(true);
                } else {
                    v.setLastReceiveVoucher(false);
                }
            }
            // The same list object is posted again after its items were edited in place.
            viewModel.getDataSource().getPagedList().postValue(vouchers);
            viewModel.getListRefreshEvent().clearValue();
        }
        viewModel.trackCouponClick(voucher);
    }

    /**
     * Status edits here apply to the voucher object passed in, not to an id lookup in the list.
     */
    private static final void onReceiveError(GameVoucherViewModel viewModel, Voucher voucher, Throwable e) {
        switch (LogUtils.parseError(e).getCode()) {
            // Codes 4000353 and 4000541 set a status and are also logged; the four codes after
            // them are handled without logging.
            case 4000353:
                // 过期
                voucher.setStatus("expired");
                viewModel.getListRefreshEvent().clearValue();
                LogUtils.handleError(e);
                break;
            case 4000541:
                // 已领取
                voucher.setStatus("claimed");
                viewModel.getListRefreshEvent().clearValue();
                LogUtils.handleError(e);
                break;
            case 4000478:
                // 已抢光
                voucher.setStatus("over");
                viewModel.getListRefreshEvent().clearValue();
                break;
            case 4000473:
                // 仅限新用户
                ToastUtils.show(CommonExtensionsKt.getAppString(R.string.receive_only_new_user));
                voucher.setStatus("unable");
                viewModel.getListRefreshEvent().clearValue();
                break;
            case 4000474:
                // Only the event fires; the voucher's status is left as it was.
                viewModel.getExhaustedEvent().clearValue();
                break;
            case 4000534:
                // 无默认游戏子账号
                ToastUtils.showNotice(CommonExtensionsKt.getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account));
                // Posting this event reaches the constructor's subscription, which clears the
                // cached account and reloads.
                RxBus.instance.post(VoucherRefreshType.Refresh);
                break;
            default:
                LogUtils.handleError(e);
                break;
        }
    }

    private static final void receiveVoucher(GameVoucherViewModel viewModel, Voucher voucher) {
        // Results arrive on the main thread, which onReceiveSuccess needs because it calls
        // setValue on finishEvent, and LiveData allows setValue only on the main thread.
        viewModel.addDisposable(
                RetrofitHelper.INSTANCE.getAppService()
                        .getCurrencyVoucherWithSubUser(CommonExtensionsKt.mapToRequestBody(
                                MapsKt.mapOf(
                                        TuplesKt.to("voucher_id", voucher.getId()),
                                        TuplesKt.to("game_id", viewModel.getGameId())
                                )))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                it -> onReceiveSuccess(voucher, viewModel, it),
                                error -> onReceiveError(viewModel, voucher, error)));
    }

    private static final void onSubAccountFetched(SubAccount a) {
    }

    private static final void onSubAccountError(Throwable it) {
    }
}
