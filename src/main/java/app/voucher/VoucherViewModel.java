/*
 * Loads voucher centers of one voucher type, 20 per page, and keeps their statuses current while
 * they are shown. convertItems turns each voucher's rate into a progress string and forces
 * "unclaimed" for logged-out users. It then queues a delayed handler message for each voucher
 * whose next status change is less than 3600 seconds away. When a message fires,
 * handleStatusMessage rewrites that voucher's status in the current result list and calls
 * clearValue on the refresh signal the fragment observes. Account, user and RefreshEvent bus
 * events each trigger refresh().
 */
package app.voucher;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.zhiqu.sdk.util.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.network2.ApiClient;

import app.base2.BaseListViewModel;

import app.model.Voucher;
import app.model.VoucherCenter;

import app.util2.SingleEventLiveData;

import app.event.AnalyticsEvents;
import bus.RxBus;

import user.UserManager;

public final class VoucherViewModel extends BaseListViewModel<VoucherCenter, VoucherCenter> {
    private final SingleEventLiveData<Object> refreshSignal = new SingleEventLiveData<>();
    private final SingleEventLiveData<String> statusData = new SingleEventLiveData<>();
    /**
     * The Handler uses the looper of the thread that constructs the view model. Its callback
     * returns false, so the Handler's own default handling still follows.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            boolean handled;
            handled = VoucherViewModel.handleStatusMessage(VoucherViewModel.this, message);
            return handled;
        }
    });
    private String voucherType = "all";

    private static final void reloadOnUserEvent(VoucherViewModel voucherViewModel, Object analyticsEvents) {
        Intrinsics.checkNotNullParameter(voucherViewModel, "this$0");
        voucherViewModel.refresh();
    }

    private static final void reloadOnRefresh(VoucherViewModel voucherViewModel, RefreshEvent refreshEvent) {
        Intrinsics.checkNotNullParameter(voucherViewModel, "this$0");
        voucherViewModel.refresh();
    }

    public VoucherViewModel(Application application) {
        // Passes 20 to the base class, the same count that loadPage requests.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
        io.reactivex.disposables.CompositeDisposable disposables = getDisposables();
        // Account and user events merge into one stream, and any event on it reloads the list.
        disposables.add(io.reactivex.Observable.merge(RxBus.INSTANCE.toObservable(AnalyticsEvents.AccountEvent.class), RxBus.INSTANCE.toObservable(AnalyticsEvents.UserEvent.class))
                .subscribe(event -> reloadOnUserEvent(this, event)));
        io.reactivex.disposables.Disposable refreshDisposable = RxBus.INSTANCE.toObservable(RefreshEvent.class).subscribe(refreshEvent -> reloadOnRefresh(this, refreshEvent));
        Intrinsics.checkNotNullExpressionValue(refreshDisposable, "RxBus.toObservable(Vouch…  refresh()\n            }");
        addDisposable(refreshDisposable);
    }

    public final SingleEventLiveData<Object> getRefreshSignal() {
        return this.refreshSignal;
    }

    public final SingleEventLiveData<String> getStatusData() {
        return this.statusData;
    }

    public final String getVoucherType() {
        return this.voucherType;
    }

    public final synchronized void scheduleStatusUpdates(List<VoucherCenter> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        // Removing every pending message first means only the most recently passed list has
        // timers.
        this.handler.removeCallbacksAndMessages(null);
        int size = listData.size();
        for (int centerIndex = 0; centerIndex < size; centerIndex++) {
            List<Voucher> vouchers = listData.get(centerIndex).getVouchers();
            if (vouchers != null) {
                for (Voucher voucher : vouchers) {
                    long endTime = voucher.getEndTime();
                    long invalidTime = voucher.getInvalidTime();
                    long time = TimeUtils.getTime();
                    Pair<String, Long> delayData = computeDelayStatus(voucher, endTime - time, invalidTime - time);
                    if (delayData != null) {
                        Object delay = delayData.second;
                        Intrinsics.checkNotNullExpressionValue(delay, "delayData.second");
                        // Times are in seconds: only delays above 0 and below 3600 are queued,
                        // multiplied by 1000 into milliseconds. Example: endTime 1000, invalidTime
                        // 5000 and now 400 give untilEnd 600 and untilInvalid 4600, so "expired"
                        // is queued 600000 ms out.
                        if (((Number) delay).longValue() > 0) {
                            Object delayToCheck = delayData.second;
                            Intrinsics.checkNotNullExpressionValue(delayToCheck, "delayData.second");
                            if (((Number) delayToCheck).longValue() < 3600) {
                                Message message = new Message();
                                // 112 is the message code that handleStatusMessage acts on; the
                                // voucher id and the new status travel in the data bundle.
                                message.what = 112;
                                message.obj = voucher;
                                Bundle bundle = new Bundle();
                                bundle.putString("voucherId", voucher.getId());
                                bundle.putString("status", delayData.first);
                                message.setData(bundle);
                                this.handler.sendMessageDelayed(message, delayData.second.longValue() * 1000);
                            }
                        }
                    }
                }
            }
        }
    }

    // Next status of the voucher and the seconds until it applies, or null when nothing changes.
    private Pair<String, Long> computeDelayStatus(Voucher voucher, long untilEnd, long untilInvalid) {
        // Whichever deadline comes first decides the result. If invalid has passed, a future end
        // gives "expired". If end has passed, a future invalid time gives a timeout status. If
        // both lie ahead, the nearer one wins, and a tie gives "expired". The timeout status is
        // "timeout-claimed" only when the voucher's status is "claimed".
        String timeoutStatus = "timeout-claimed";
        if (untilInvalid < 0) {
            if (untilEnd > 0) {
                return new Pair<>("expired", Long.valueOf(untilEnd));
            }
        } else if (untilEnd < 0) {
            // Example: untilEnd -10, untilInvalid 300 and status "claimed" give
            // ("timeout-claimed", 300).
            return untilInvalid > 0 ? new Pair<>(!Intrinsics.areEqual("claimed", voucher.getStatus()) ? "timeout-unclaimed" : timeoutStatus, Long.valueOf(untilInvalid)) : null;
        } else {
            if (untilInvalid < untilEnd) {
                if (!Intrinsics.areEqual("claimed", voucher.getStatus())) {
                    timeoutStatus = "timeout-unclaimed";
                }
                return new Pair<>(timeoutStatus, Long.valueOf(untilInvalid));
            }
            return new Pair<>("expired", Long.valueOf(untilEnd));
        }
        return null;
    }

    public final void cancelPendingUpdates() {
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void setVoucherType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.voucherType = str;
    }

    @Override
    public io.reactivex.Single<List<VoucherCenter>> loadPage(int page) {
        return ApiClient.instance.getAppService().getVoucherCenterList(this.voucherType, page, 20);
    }

    @Override
    public boolean isFirstPage(int page) {
        // Any page number below 1, such as 0, counts as the first page.
        return page < 1;
    }

    @Override
    public List<VoucherCenter> convertItems(List<VoucherCenter> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        for (VoucherCenter voucherCenter : listData) {
            List<Voucher> vouchers = voucherCenter.getVouchers();
            if (vouchers != null) {
                for (Voucher voucher : vouchers) {
                    // The rate is replaced by its complement before display. Example: a rate of
                    // 0.25 becomes 0.75 and is shown as progress "75.0", with rounding mode 4
                    // (HALF_UP) to one decimal.
                    voucher.setGetRate(1 - voucher.getGetRate());
                    BigDecimal bigDecimal = new BigDecimal(((double) voucher.getGetRate()) * 100.0);
                    String progress = bigDecimal.setScale(1, 4).toString();
                    Intrinsics.checkNotNullExpressionValue(progress, "BigDecimal(voucher.getRa…              .toString()");
                    voucher.setProgress(progress);
                    if (!UserManager.INSTANCE.isLoggedIn()) {
                        // Logged-out users see every voucher as unclaimed, whatever the server
                        // returned.
                        voucher.setStatus("unclaimed");
                    }
                }
            }
        }
        // This runs for every converted page, and because it clears all pending messages, timers
        // from earlier pages are dropped.
        scheduleStatusUpdates(listData);
        return listData;
    }

    // Applies a scheduled status change to the matching voucher and signals a refresh.
    private static final boolean handleStatusMessage(VoucherViewModel voucherViewModel, Message message) {
        Intrinsics.checkNotNullParameter(voucherViewModel, "this$0");
        if (message != null && message.what == 112) {
            Bundle data = message.getData();
            String voucherId = data.getString("voucherId");
            String status = data.getString("status");
            // The change goes to the list the base class currently holds, so it only has effect if
            // that voucher is still present there.
            List<VoucherCenter> list = (List<VoucherCenter>) voucherViewModel.getResultList().getValue();
            if (list != null) {
                int updatedIndex = -1;
                int size = list.size();
                for (int centerIndex = 0; centerIndex < size; centerIndex++) {
                    List<Voucher> vouchers = list.get(centerIndex).getVouchers();
                    if (vouchers != null) {
                        for (Voucher voucher : vouchers) {
                            // The break leaves only the inner loop. The outer loop keeps scanning,
                            // and updatedIndex ends as the last center holding a matching id.
                            if (Intrinsics.areEqual(voucher.getId(), voucherId)) {
                                Intrinsics.checkNotNull(status);
                                voucher.setStatus(status);
                                updatedIndex = centerIndex;
                                break;
                            }
                        }
                    }
                }
                if (updatedIndex >= 0) {
                    // Any match leads to clearValue on the refresh signal, which the fragment
                    // observes to redraw.
                    voucherViewModel.refreshSignal.clearValue();
                }
            }
        }
        return false;
    }
}
