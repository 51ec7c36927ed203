/*
 * Drives a gift pack detail page: it loads the pack and its game, claims a code, reserves the
 * game, and downloads, installs or opens it. Network results are published to LiveData with
 * postValue, because no request here adds observeOn. Each RefreshEvent from RxBus reloads the
 * pack. Claim outcomes post DorsaniaDetailAction.Refresh, as does a missing default sub-account.
 * When a sub-account with a name is set, a claim first checks the default sub-account; otherwise
 * it requests the code directly. The methods at the end forward to the earlier ones under other
 * names.
 */
package app.dorsania;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.download.ui.InstallGuideManager;
import app.download2.ApkInstaller;
import app.download2.ApkOpener;
import app.download2.DownloadManager;
import app.event.AnalyticsEvents;
import bus.RxBus;
import app.gamedetail.InstallGuide;
import app.util2.LogUtils;
import app.model.Game;
import app.model.NetworkError;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.network2.JsonObserver;
import app.network2.RetrofitHelper;
import app.util2.CommonExtensionsKt;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.rebate.SubAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import io.reactivex.Single;

import tracking.TrackingPages;

import io.reactivex.disposables.Disposable;

/**
 * Screen state for one gift pack's detail page. gameId and dorsaniaId start empty and must be set
 * before loadDorsaniaDetail or loadGameDetail run, since both go into the requests.
 */
public final class DorsaniaDetailViewModel extends BaseViewModel {
   /**
    * Set by setSubAccount, and also overwritten whenever checkDefaultSubAccount maps a fetched
    * account. Its name decides whether receiveDorsania checks the default sub-account before
    * claiming.
    */
   private SubAccount subAccount;
   /**
    * Set by loadGameDetail or setGame. Download, install and open do nothing while this is null.
    */
   private Game game;
   /**
    * Limits the install guide request to once per view model, even across several downloads.
    */
   private boolean installGuideRequested;
   private String gameId = "";
   private String dorsaniaId = "";
   private MutableLiveData<Dorsania> dorsaniaLiveData = new MutableLiveData<>();
   /**
    * Takes "used", "have_receive" or "complete" from the claim paths.
    */
   private MutableLiveData<String> receiveStatusLiveData = new MutableLiveData<>();
   private MutableLiveData<String> receiveCodeLiveData = new MutableLiveData<>();
   private MutableLiveData<Game> gameDetailLiveData = new MutableLiveData<>();
   private MutableLiveData<Integer> reservedCountLiveData = new MutableLiveData<>();
   /**
    * Emits Unit when no default sub-account exists; it is also exposed as getFinishLiveData.
    */
   private MutableLiveData<Unit> subAccountRequiredLiveData = new MutableLiveData<>();
   private MutableLiveData<InstallGuide> accountHintLiveData = new MutableLiveData<>();

   public DorsaniaDetailViewModel(Application application) {
      super(application);
      // Each RefreshEvent reloads the pack detail. The subscription is kept in the same
      // disposables as the requests.
      getDisposables().add(RxBus.INSTANCE.toObservable(AnalyticsEvents.RefreshEvent.class).subscribe(event -> onRefreshEvent(this, event)));
   }

   /**
    * Has a side effect: it stores the fetched account in subAccount. It returns true only for a
    * non-empty name, so both null and "" give false.
    */
   private static final Boolean needShowAccountName(DorsaniaDetailViewModel viewModel, SubAccount subAccount) {
      viewModel.subAccount = subAccount;
      CharSequence name = subAccount.getName();
      return !(name == null || name.length() == 0);
   }

   private final void requestAward(Dorsania dorsania) {
      // Claims a code for the pack id. Results go to onAwardReceived, and failures go to
      // onAwardError.
      Disposable disposable = RetrofitHelper.INSTANCE.getAppService().dorsaniaCodeLing(dorsania.getId()).subscribeOn(Schedulers.io()).subscribe(code -> onAwardReceived(dorsania, this, code), error -> onAwardError(this, error));
      addDisposable(disposable);
   }

   private static final void onAwardReceived(Dorsania dorsania, DorsaniaDetailViewModel viewModel, String code) {
      TrackingPages trackingPages = TrackingPages.INSTANCE;
      // Tracks the claim with a fixed award_type, the pack and game names and ids, and the page's
      // extra params.
      trackingPages.trackEvent("app_receive_award",
            MapsKt.plus(MapsKt.mapOf(TuplesKt.to("award_type", "礼包"), TuplesKt.to("award_name", dorsania.getName()),
            TuplesKt.to("award_id", dorsania.getId()), TuplesKt.to("game_name", dorsania.getGameName()), TuplesKt.to("game_id", dorsania.getGameId())), trackingPages.getExtraParams()));
      viewModel.receiveCodeLiveData.postValue(code);
      // Any code other than "0" marks the pack "used". For example, "A1B2" posts "used", while "0"
      // leaves the status as it was; the code itself is posted either way.
      if (!Intrinsics.areEqual(code, "0")) {
         viewModel.receiveStatusLiveData.postValue("used");
      }

      RxBus.INSTANCE.post(DorsaniaDetailAction.Refresh);
   }

   private static final void onAwardError(DorsaniaDetailViewModel viewModel, Throwable error) {
      LogUtils.log(error);
      // Only two error codes change the status. Any other failure is just logged, and nothing is
      // posted.
      switch(LogUtils.toNetworkError(error).getCode()) {
      case 4000168:
         viewModel.receiveStatusLiveData.postValue("have_receive");
         break;
      case 4000381:
         viewModel.receiveStatusLiveData.postValue("complete");
      }

   }

   private static final void onAccountHintsLoaded(DorsaniaDetailViewModel viewModel, List list) {
      InstallGuide installGuide = InstallGuideManager.INSTANCE.findInstallGuideBean(list);
      // Posts only when a matching guide is found; null posts nothing.
      if (installGuide != null) {
         viewModel.accountHintLiveData.postValue(installGuide);
      }

   }

   private static final void onDefaultSubAccountChecked(DorsaniaDetailViewModel viewModel, Dorsania dorsania, Boolean havaDefaultSubAccount) {
      // True claims the code. False shows a toast, posts Refresh and signals that a sub-account
      // must be chosen, with no claim made.
      if (havaDefaultSubAccount) {
         viewModel.requestAward(dorsania);
      } else {
         ToastUtils.showToast(CommonExtensionsKt.getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account));
         RxBus.INSTANCE.post(DorsaniaDetailAction.Refresh);
         viewModel.subAccountRequiredLiveData.postValue(Unit.INSTANCE);
      }

   }

   private static final void onRefreshEvent(DorsaniaDetailViewModel viewModel, AnalyticsEvents.RefreshEvent event) {
      viewModel.loadDorsaniaDetail();
   }

   public static final boolean isReadyForCallback(DorsaniaDetailViewModel viewModel) {
      return viewModel.isActive();
   }

   /**
    * Does nothing without a loaded game. Otherwise it starts the download, then asks for install
    * guides unless the package is restricted.
    */
   public final void downloadGame(boolean isUpdate, PageTrack pageTrack) {
      Game game = this.game;
      if (game == null) {
         return;
      }
      DownloadManager.INSTANCE.downloadGame(game, pageTrack, isUpdate);
      if (!PackageUtils.isRestricted() && !installGuideRequested) {
         // The flag is set before subscribing, so a failed guide request is not retried by later
         // downloads.
         installGuideRequested = true;
         Disposable disposable = RetrofitHelper.INSTANCE.getAppService().getInstallGuideList().subscribeOn(Schedulers.io()).subscribe(list -> onAccountHintsLoaded(this, list), error -> onCrossSellError(error));
         addDisposable(disposable);
      }
   }

   public final MutableLiveData<Unit> getSubAccountRequiredLiveData() {
      return subAccountRequiredLiveData;
   }

   public final MutableLiveData<Game> getGameDetailLiveData() {
      return gameDetailLiveData;
   }

   public final MutableLiveData<Integer> getReservedCountLiveData() {
      return reservedCountLiveData;
   }

   public final MutableLiveData<InstallGuide> getAccountHintLiveData() {
      return accountHintLiveData;
   }

   public final void getDorsaniaCode(String dorsaniaId) {
      // Fetches the user's copy of the pack and posts its code. Failures go only to the base
      // callback.
      Disposable disposable = RetrofitHelper.INSTANCE.getAppService().getUserDorsania(dorsaniaId).subscribeOn(Schedulers.io()).subscribeWith(new ErrorHandlingCallback<Dorsania>() {
         @Override
         public void handleData(Dorsania data) {
            DorsaniaDetailViewModel.this.getReceiveCodeLiveData().postValue(data.getCode());
         }
      });
      getDisposables().add(disposable);
   }

   public final MutableLiveData<String> getReceiveCodeLiveData() {
      return receiveCodeLiveData;
   }

   public final MutableLiveData<Dorsania> getDorsaniaLiveData() {
      return dorsaniaLiveData;
   }

   public final MutableLiveData<String> getReceiveStatusLiveData() {
      return receiveStatusLiveData;
   }

   public final void installApk() {
      Game game = this.game;
      if (game == null) {
         return;
      }
      ApkInstaller.INSTANCE.installGameAsync(game);
   }

   public final void openApk() {
      Game game = this.game;
      if (game == null) {
         return;
      }
      ApkOpener.INSTANCE.open(game);
   }

   public final void loadGameDetail() {
      Disposable disposable = RetrofitHelper.INSTANCE.getAppService().getGameClient(gameId).subscribeOn(Schedulers.io()).subscribeWith(new ErrorHandlingCallback<Game>() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            // Errors are shown only while the view model is active.
            if (DorsaniaDetailViewModel.isReadyForCallback(DorsaniaDetailViewModel.this)) {
               super.showError(error);
            }
         }

         @Override
         public void handleData(Game data) {
            // The game is stored before it is posted, so an observer that triggers download,
            // install or open finds it already set.
            DorsaniaDetailViewModel.this.setGame(data);
            DorsaniaDetailViewModel.this.getGameDetailLiveData().postValue(data);
         }
      });
      getDisposables().add(disposable);
   }

   public final void loadDorsaniaDetail() {
      Disposable disposable = RetrofitHelper.INSTANCE.getAppService().getUserDorsaniaByGame(gameId, dorsaniaId).subscribeOn(Schedulers.io()).subscribeWith(new ErrorHandlingCallback<Dorsania>() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            if (DorsaniaDetailViewModel.isReadyForCallback(DorsaniaDetailViewModel.this)) {
               super.showError(error);
            }
         }

         @Override
         public void handleData(Dorsania data) {
            DorsaniaDetailViewModel.this.getDorsaniaLiveData().postValue(data);
            // The match is case-sensitive (ignoreCase is false). An already used pack also gets
            // its code fetched, so the page can show it.
            if (StringsKt.equals(data.getStatus(), "used", false)) {
               DorsaniaDetailViewModel.this.getDorsaniaCode(data.getId());
            }
         }
      });
      getDisposables().add(disposable);
   }

   public final void receiveDorsania(Dorsania dorsania) {
      SubAccount subAccount = this.subAccount;
      // Only a set sub-account with a non-empty name triggers the default sub-account check. A
      // null sub-account or an empty name claims directly.
      if (subAccount != null) {
         CharSequence name = subAccount.getName();
         if (name != null && name.length() != 0) {
            Disposable disposable = checkDefaultSubAccount().subscribeOn(Schedulers.io()).subscribe(havaDefaultSubAccount -> onDefaultSubAccountChecked(this, dorsania, havaDefaultSubAccount));
            addDisposable(disposable);
            return;
         }
      }
      requestAward(dorsania);
   }

   public final void postReservation() {
      Map map = new HashMap<>();
      // HashMap keeps no key order, so the body's game_id and version may appear in either order.
      map.put("game_id", gameId);
      String versionName = PackageUtils.getVersionName(getApplication());
      map.put("version", versionName);
      RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
      ApiService service = RetrofitHelper.INSTANCE.getAppService();
      Disposable disposable = service.postGameReservation(body).subscribeOn(Schedulers.io()).subscribeWith(new JsonObserver() {
         @Override
         public void showError(NetworkError error) throws JSONException {
            super.showError(error);
            // After base error handling, a subscribe_fail toast is also shown.
            ToastUtils.showShortToast(CommonExtensionsKt.getAppString(R.string.subscribe_fail));
         }

         @Override
         public void handleJson(JSONObject data) throws JSONException {
            // Posts reserved_count from the response. getInt throws if the key is missing.
            DorsaniaDetailViewModel.this.getReservedCountLiveData().postValue(data.getInt("reserved_count"));
         }
      });
      getDisposables().add(disposable);
   }

   public final void setGame(Game game) {
      this.game = game;
   }

   public final void setGameId(String gameId) {
      this.gameId = gameId;
   }

   public final void setDorsaniaId(String dorsaniaId) {
      this.dorsaniaId = dorsaniaId;
   }

   public final void setSubAccount(SubAccount subAccount) {
      this.subAccount = subAccount;
   }

   public final Single<Boolean> checkDefaultSubAccount() {
      // Not subscribed here; the caller chooses schedulers. A failed request becomes a fallback
      // SubAccount instead of an error, so the Single still emits a value.
      return RetrofitHelper.INSTANCE.getAppService().getDefaultSubAccount(gameId).onErrorReturnItem(new SubAccount(null, null, null, 4, null)).map(account -> needShowAccountName(this, account));
   }

   private static final void onCrossSellError(Throwable error) {
      // Failures while loading the install guides are ignored.
   }

   // The same members under the names the gift-pack page (DorsaniaDetailFragment) uses.

   public final String getGameId() {
      return gameId;
   }

   public final String getDorsaniaId() {
      return dorsaniaId;
   }

   public final SubAccount getSubAccount() {
      return subAccount;
   }

   public final void loadDorsania() {
      loadDorsaniaDetail();
   }

   public final void loadGame() {
      loadGameDetail();
   }

   public final void download(boolean isUpdate, PageTrack pageTrack) {
      downloadGame(isUpdate, pageTrack);
   }

   public final void installGame() {
      installApk();
   }

   public final void launchGame() {
      openApk();
   }

   public final void reserveGame() {
      postReservation();
   }

   public final MutableLiveData<Game> getGameLiveData() {
      return getGameDetailLiveData();
   }

   public final MutableLiveData<String> getDorsaniaCodeLiveData() {
      return getReceiveCodeLiveData();
   }

   public final MutableLiveData<String> getReceiveResultLiveData() {
      return getReceiveStatusLiveData();
   }

   public final MutableLiveData<Integer> getReserveResultLiveData() {
      return getReservedCountLiveData();
   }

   public final MutableLiveData<InstallGuide> getInstallGuideLiveData() {
      return getAccountHintLiveData();
   }

   /**
    * Same LiveData as getSubAccountRequiredLiveData, so it fires when no default sub-account
    * exists.
    */
   public final MutableLiveData<Unit> getFinishLiveData() {
      return getSubAccountRequiredLiveData();
   }
}
