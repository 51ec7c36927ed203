/*
 * View model for a game rebate screen that loads the rebate activity together with the player's
 * default sub-account and exposes the results through LiveData. refresh either replays a cached
 * info and sub-account pair set by setRebateInfo and setSubAccount, or fetches both from the
 * network using rebateId and gameId. It also reruns whenever a RebateEvent arrives on RxBus.
 * getUserPayCount and checkSubAccount make separate requests, each posting to its own LiveData.
 * loading is posted true when refresh or a pay-count load starts and false when it finishes. Every
 * subscription is handed to autoDispose.
 */
package rebate;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import bus.RxBus;

import com.gh.zqzs.view.game.rebate.RebateActivite;
import com.gh.zqzs.view.game.rebate.SubAccount;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;
import com.gh.zqzs.view.game.rebate.detail.UserPayCount;

import event.RebateEvent;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.NetworkError;

import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;

import org.json.JSONException;

import app.util2.LogUtils;

public final class RebateViewModel extends BaseViewModel {

   public static final Companion companion = new Companion(null);
   /**
    * Set true at the start of refresh or a pay-count load, and false on success or on error. Using
    * postValue lets io-thread callbacks update it.
    */
   private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
   private final MutableLiveData<UserPayCount> userPayCountLiveData = new MutableLiveData<>();
   private final MutableLiveData<Pair<RebateActiviteInfo, SubAccount>> refreshResultLiveData = new MutableLiveData<>();
   private final MutableLiveData<Pair<RebateActiviteInfo, Boolean>> payResultLiveData = new MutableLiveData<>();
   /**
    * Both ids start empty and are read by refresh, so set them with setRebateId and setGameId
    * before the first refresh.
    */
   private String rebateId;
   private String gameId;
   /**
    * Optional cached selection: when both values are non-null, refresh delivers them instead of
    * fetching, then clears them.
    */
   private RebateActiviteInfo currentInfo;
   private SubAccount subAccount;

   public RebateViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      this.rebateId = "";
      this.gameId = "";
      RebateViewModel viewModel = this;
      // Any RebateEvent triggers a refresh, whatever its content.
      Disposable disposable = RxBus.INSTANCE.toObservable(RebateEvent.class).subscribe(event -> onRebateChanged(viewModel, event));
      Intrinsics.checkNotNullExpressionValue(disposable, "RxBus.toObservable(Rebat\u2026  refresh()\n            }");
      this.autoDispose(disposable);
   }

   private static void postPayResult(RebateViewModel viewModel, RebateActiviteInfo rebateActiviteInfo, Boolean hasSubAccount) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(rebateActiviteInfo, "$rebateActiviteInfo");
      // hasSubAccount tells whether the default sub-account has a non-empty id.
      viewModel.payResultLiveData.postValue(TuplesKt.to(rebateActiviteInfo, hasSubAccount));
   }

   private static void logError(Throwable error) {
      LogUtils.error(Log.getStackTraceString(error));
   }

   private static void clearSubAccountSelection(RebateViewModel viewModel, Pair pair) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      // Clearing the cache after the pair is emitted makes the next refresh go to the network.
      viewModel.currentInfo = null;
      viewModel.subAccount = null;
   }

   private static void onRebateChanged(RebateViewModel viewModel, RebateEvent event) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.refresh();
   }

   private final Single<Boolean> checkDefaultSubAccount() {
      // Errors from the default-sub-account request are replaced with a locally built SubAccount,
      // so the chain emits a value instead of failing.
      Single<Boolean> single = RetrofitHelper.INSTANCE.getAppService().getDefaultSubAccount(this.gameId).onErrorReturnItem(new SubAccount(null, null, null, 4, null)).map(account -> hasDefaultSubAccount(account));
      Intrinsics.checkNotNullExpressionValue(single, "RetrofitHelper.appServic\u2026llOrEmpty()\n            }");
      return single;
   }

   private static Boolean hasDefaultSubAccount(SubAccount subAccount) {
      Intrinsics.checkNotNullParameter(subAccount, "subAccount");
      CharSequence id = subAccount.getId();
      // Example: an id of "" or null gives false, and an id of "12" gives true.
      return !(id == null || id.length() == 0);
   }

   public final MutableLiveData<Pair<RebateActiviteInfo, SubAccount>> getRefreshResult() {
      return this.refreshResultLiveData;
   }

   public final void getUserPayCount(String rebateId, String gameId, String subAccountId) {
      Intrinsics.checkNotNullParameter(rebateId, "rebateId");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(subAccountId, "subAccountId");
      this.loadingLiveData.postValue(Boolean.TRUE);
      // There is no observeOn here, so the callbacks run on an io thread; they only use postValue,
      // which accepts background threads.
      Disposable disposable = RetrofitHelper.INSTANCE.getAppService().getPayCount(rebateId, gameId, subAccountId).subscribeOn(Schedulers.io()).subscribeWith(new ErrorHandlingCallback<UserPayCount>() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            Intrinsics.checkNotNullParameter(error, "error");
            super.showError(error);
            // The base showError runs first, then loading is cleared so that it does not stay true
            // after a failure.
            RebateViewModel.this.getLoading().postValue(Boolean.FALSE);
         }

         @Override
         public void handleData(UserPayCount data) {
            Intrinsics.checkNotNullParameter(data, "data");
            RebateViewModel.this.getUserPayCountLiveData().postValue(data);
            RebateViewModel.this.getLoading().postValue(Boolean.FALSE);
         }
      });
      Intrinsics.checkNotNullExpressionValue(disposable, "fun getUserPayCount(reba\u2026     .autoDispose()\n    }");
      this.autoDispose(disposable);
   }

   public final MutableLiveData<UserPayCount> getUserPayCountLiveData() {
      return this.userPayCountLiveData;
   }

   /** The pay-count request and its result under the names the rebate detail calls. */
   public final void loadUserPayCount(String rebateId, String gameId, String subAccountId) {
      getUserPayCount(rebateId, gameId, subAccountId);
   }

   public final MutableLiveData<UserPayCount> getUserPayCount() {
      return this.userPayCountLiveData;
   }

   public final void checkSubAccount(RebateActiviteInfo rebateActiviteInfo) {
      Intrinsics.checkNotNullParameter(rebateActiviteInfo, "rebateActiviteInfo");
      RebateViewModel viewModel = this;
      // Errors here are only logged, so payResult gets no value for that call.
      Disposable disposable = this.checkDefaultSubAccount().subscribeOn(Schedulers.io()).subscribe(hasSubAccount -> postPayResult(viewModel, rebateActiviteInfo, hasSubAccount), error -> logError(error));
      Intrinsics.checkNotNullExpressionValue(disposable, "checkDefaultSubAccount()\u2026tring(it))\n            })");
      this.autoDispose(disposable);
   }

   public final void refresh() {
      this.loadingLiveData.postValue(Boolean.TRUE);
      RebateActiviteInfo info = this.currentInfo;
      Single<Pair<RebateActiviteInfo, SubAccount>> single;
      // Both cached values are required. With only one of them set, the network path is taken and
      // that single value stays cached.
      if (info != null && this.subAccount != null) {
         Intrinsics.checkNotNull(info);
         SubAccount account = this.subAccount;
         Intrinsics.checkNotNull(account);
         RebateViewModel viewModel = this;
         // A cached selection is delivered once and then cleared.
         single = Single.just(new Pair<>(info, account)).doOnSuccess(pair -> clearSubAccountSelection(viewModel, pair));
      } else {
         // Uses the current rebateId and gameId, so empty strings are sent if the setters were
         // never called.
         single = companion.fetchRebate(this.rebateId, this.gameId);
      }

      // Results are observed on the main thread; fetchRebate already subscribes on io.
      Disposable disposable = single.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<Pair<RebateActiviteInfo, SubAccount>>() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            Intrinsics.checkNotNullParameter(error, "error");
            super.showError(error);
            RebateViewModel.this.getLoading().postValue(Boolean.FALSE);
         }

         @Override
         public void handleData(Pair<RebateActiviteInfo, SubAccount> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            RebateViewModel.this.getRefreshResult().postValue(data);
            RebateViewModel.this.getLoading().postValue(Boolean.FALSE);
         }
      });
      Intrinsics.checkNotNullExpressionValue(disposable, "fun refresh() {\n        \u2026     .autoDispose()\n    }");
      this.autoDispose(disposable);
   }

   public final void setGameId(String gameId) {
      Intrinsics.checkNotNullParameter(gameId, "<set-?>");
      this.gameId = gameId;
   }

   public final void setRebateId(String rebateId) {
      Intrinsics.checkNotNullParameter(rebateId, "<set-?>");
      this.rebateId = rebateId;
   }

   /**
    * The info and sub-account set through these two setters are used once, by the next refresh.
    */
   public final void setRebateInfo(RebateActiviteInfo rebateActiviteInfo) {
      this.currentInfo = rebateActiviteInfo;
   }

   public final void setSubAccount(SubAccount subAccount) {
      this.subAccount = subAccount;
   }

   public final MutableLiveData<Pair<RebateActiviteInfo, Boolean>> getPayResult() {
      return this.payResultLiveData;
   }

   public final MutableLiveData<Boolean> getLoading() {
      return this.loadingLiveData;
   }

   public static final Single<Pair<RebateActiviteInfo, SubAccount>> fetchRebate(String rebateActiviteId, String gameId) {
      return companion.fetchRebate(rebateActiviteId, gameId);
   }

   /** fetchRebate under the name the navigator calls, as the pair type it reads. */
   public static final Single<common.ListenerPair<RebateActiviteInfo, SubAccount>> fetchRebateDetail(String rebateActiviteId, String gameId) {
      // Makes the same request as fetchRebate, with each kotlin Pair copied into a
      // common.ListenerPair.
      return companion.fetchRebate(rebateActiviteId, gameId).map(pair -> new common.ListenerPair<>(pair.getFirst(), pair.getSecond()));
   }

   public static final class Companion {
      private Companion() {
      }

      private static final SingleSource<Pair<RebateActiviteInfo, SubAccount>> fetchActivite(String rebateActiviteId, String gameId, SubAccount subAccount) {
         Intrinsics.checkNotNullParameter(rebateActiviteId, "$rebateActiviteId");
         Intrinsics.checkNotNullParameter(gameId, "$gameId");
         Intrinsics.checkNotNullParameter(subAccount, "subAccount");
         ApiService service = RetrofitHelper.INSTANCE.getAppService();
         CharSequence id = subAccount.getId();
         // A null or empty sub-account id is sent as "", so the config is still requested for
         // players without a default sub-account.
         return service.getRebateConfig(rebateActiviteId, gameId, (id == null || id.length() == 0) ? "" : subAccount.getId())
               .map(activite -> toInfoPair(gameId, subAccount, activite));
      }

      private static final Pair<RebateActiviteInfo, SubAccount> toInfoPair(String gameId, SubAccount subAccount, RebateActivite activite) {
         Intrinsics.checkNotNullParameter(gameId, "$gameId");
         Intrinsics.checkNotNullParameter(subAccount, "$subAccount");
         Intrinsics.checkNotNullParameter(activite, "activite");
         RebateActiviteInfo info = activite.getInfo();
         // The status comes on the outer response and is copied into the info object, along with
         // gameId, before the pair is built. The info is modified in place.
         info.setStatus(activite.getStatus());
         activite.getInfo().setGameId(gameId);
         return new Pair<>(activite.getInfo(), subAccount);
      }

      public final Single<Pair<RebateActiviteInfo, SubAccount>> fetchRebate(String rebateActiviteId, String gameId) {
         Intrinsics.checkNotNullParameter(rebateActiviteId, "rebateActiviteId");
         Intrinsics.checkNotNullParameter(gameId, "gameId");
         // Two requests run in sequence: first the default sub-account, then the rebate config,
         // which depends on that account's id. The whole chain subscribes on io.
         Single<Pair<RebateActiviteInfo, SubAccount>> single = RetrofitHelper.INSTANCE.getAppService().getDefaultSubAccount(gameId).onErrorReturnItem(new SubAccount(null, null, null, 4, null)).flatMap(account -> fetchActivite(rebateActiviteId, gameId, account)).subscribeOn(Schedulers.io());
         Intrinsics.checkNotNullExpressionValue(single, "RetrofitHelper.appServic\u2026scribeOn(Schedulers.io())");
         return single;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
