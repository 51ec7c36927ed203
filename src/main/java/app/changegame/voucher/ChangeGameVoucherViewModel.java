/*
 * Backs the change-game voucher page. It pages the list of games and vouchers through
 * BaseListViewModel, exchanges a single voucher and refreshes the user's profile. Each request
 * runs on the io scheduler, returns on the main thread and posts to one of three LiveData fields,
 * exchangeState, goToGameEvent or userInfo, which the page observes. An exchange reports its
 * outcome as an ExchangeResult: either Success, carrying the game, the voucher info and the
 * voucher the server returned, or Failure. Every subscription is handed to addDisposable.
 */
package app.changegame.voucher;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Game;
import app.model.UserInfo;
import app.model.Voucher;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import user.UserManager;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

public final class ChangeGameVoucherViewModel extends BaseListViewModel<ChangeGameVoucher, ChangeGameVoucher> {

    public ChangeGameVoucherViewModel(Application application) {
        // Pages are requested 20 entries at a time; loadPage reads this size back through
        // getPageSize.
        super(application, 20);
    }

    /**
     * Holds the latest exchange outcome. Each exchangeVoucher call ends in a Success or Failure
     * here, unless one of the two specially handled error codes comes back.
     */
    private MutableLiveData<ExchangeResult> exchangeState = new MutableLiveData<>();

    private MutableLiveData<Unit> goToGameEvent = new MutableLiveData<>();

    private MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    /**
     * The private constructor limits results to the two nested kinds, so observers only need to
     * tell Success from Failure.
     */
    public abstract static class ExchangeResult {

        private ExchangeResult() {
        }

        /**
         * Success requires all three values to be non-null, and the checks throw before any field
         * is set.
         */
        public static final class Success extends ExchangeResult {
            private final Game game;
            private final ChangeGameVoucherInfo voucherInfo;
            private final Voucher voucher;

            public Success(Game game, ChangeGameVoucherInfo voucherInfo, Voucher voucher) {
                Intrinsics.checkNotNullParameter(game, "game");
                Intrinsics.checkNotNullParameter(voucherInfo, "voucherInfo");
                Intrinsics.checkNotNullParameter(voucher, "voucher");
                this.game = game;
                this.voucherInfo = voucherInfo;
                this.voucher = voucher;
            }

            public final Game getGame() {
                return this.game;
            }

            public final ChangeGameVoucherInfo getVoucherInfo() {
                return this.voucherInfo;
            }

            public final Voucher getVoucher() {
                return this.voucher;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Success)) {
                    return false;
                }
                Success other = (Success) o;
                if (!Intrinsics.areEqual(game, other.game)) {
                    return false;
                }
                if (!Intrinsics.areEqual(voucherInfo, other.voucherInfo)) {
                    return false;
                }
                if (!Intrinsics.areEqual(voucher, other.voucher)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return (game.hashCode() * 31 + voucherInfo.hashCode()) * 31 + voucher.hashCode();
            }

            @Override
            public String toString() {
                return "Success(game=" + game + ", voucherInfo=" + voucherInfo + ", voucher=" + voucher + ")";
            }
        }

        /**
         * Failure holds no data and keeps identity equality, so each Failure that is posted is a
         * new value, distinct from the previous one.
         */
        public static final class Failure extends ExchangeResult {
        }
    }

    /**
     * Sends game_id and voucher_id as the request body. Results are observed on the main thread,
     * which LiveData's setValue requires. The first voucher in the reply counts as the exchanged
     * one. An empty reply shows a failed-exchange toast and posts Failure.
     */
    public final void exchangeVoucher(Game game, ChangeGameVoucherInfo voucher) {
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(voucher, "voucher");

        Disposable disposable = ApiClient.INSTANCE.getAppService().exchangeCurrencyVoucher(CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(
                TuplesKt.to("game_id", game.getId()),
                TuplesKt.to("voucher_id", voucher.getId())
        ))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                new ErrorHandlingCallback<List<Voucher>>() {

                    @Override
                    public void handleData(List<Voucher> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Only the first element is used; any further vouchers in the reply are
                        // ignored.
                        Voucher receivedVoucher = CollectionsKt.firstOrNull(data);
                        if (receivedVoucher != null) {
                            getExchangeState().setValue(new ExchangeResult.Success(game, voucher, receivedVoucher));
                        } else {
                            ToastUtils.show(CommonExtensionsKt.getAppString(R.string.fragment_change_game_v8_exchange_toast_exchange_failed));
                            getExchangeState().setValue(new ExchangeResult.Failure());
                        }
                    }

                    @Override
                    public void showError(NetworkError error) throws org.json.JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        // Two specific error codes are handled here without posting any exchange
                        // state: one shows a toast and the other fires goToGameEvent. Any other
                        // error goes through the default error handling and then posts Failure, so
                        // exchangeState changes only for those other errors.
                        int code = error.getCode();
                        if (code == 4000492) {
                            ToastUtils.show(CommonExtensionsKt.getAppString(R.string.fragment_change_game_v8_exchange_toast_vip_level_low));
                        } else if (code == 4000539) {
                            // goToGameEvent carries Unit, so the event is only a signal and gives
                            // observers no details about the error.
                            getGoToGameEvent().setValue(Unit.INSTANCE);
                        } else {
                            super.showError(error);
                            getExchangeState().setValue(new ExchangeResult.Failure());
                        }
                    }
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "fun exchangeVoucher(game\u2026 .autoDispose(this)\n    }");
        addDisposable(disposable);
    }

    public final MutableLiveData<Unit> getGoToGameEvent() {
        return goToGameEvent;
    }

    public final MutableLiveData<ExchangeResult> getExchangeState() {
        return exchangeState;
    }

    public final MutableLiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    /**
     * Fetches the current user's profile, stores it in UserManager and then posts it to userInfo.
     * Errors are swallowed because showError does nothing, so a failed request leaves userInfo at
     * its previous value.
     */
    public final void loadUserInfo() {
        Disposable disposable = ApiClient.INSTANCE.getAppService().getUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<UserInfo>() {
                    @Override
                    public void handleData(UserInfo data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        UserManager.INSTANCE.setUserInfo(data);
                        getUserInfo().setValue(data);
                    }

                    @Override
                    public void showError(NetworkError error) {
                        Intrinsics.checkNotNullParameter(error, "error");
                    }
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "fun loadUserInfo() {\n   \u2026     .autoDispose()\n    }");
        addDisposable(disposable);
    }

    @Override
    public Single<List<ChangeGameVoucher>> loadPage(int page) {
        return ApiClient.INSTANCE.getAppService().getChangeGamesVouchers(page, getPageSize());
    }

    /**
     * The server already returns ChangeGameVoucher entries, so the page list is passed through
     * unchanged.
     */
    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }

    /** The same calls under the names the V8 exchange page uses. */
    public final void exchangeVoucher2(Game game, ChangeGameVoucherInfo voucher) {
        exchangeVoucher(game, voucher);
    }

    public final void loadUserInfo5() {
        loadUserInfo();
    }
}
