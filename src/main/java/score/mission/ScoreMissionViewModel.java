/*
 * Loads the score-mission list, flattens it into header, section and mission rows, and handles
 * claiming a mission's reward. loadInitial and refresh go through loadMissions, which first
 * refreshes the user and then loads or republishes the list; convertItems rebuilds the flat rows.
 * receiveReward checks sign-up status and then routes a claim by mission type to the time-limited,
 * sign-in or normal request. The success handlers update the cached sections in place, republish
 * them and run onRewardSuccess, except when today's sign status already shows signed. Server error
 * codes are filtered through handleErrorCode.
 */
package score.mission;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseListViewModel;
import app.base2.LoadType;
import app.util2.LogUtils;
import app.error.ErrorHelper;
import app.model.Missions;
import app.model.NetworkError;
import app.model.ScoreMission;
import app.model.ScoreMissionItemData;
import app.model.TodaySignUp;
import app.model.UserInfo;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.network2.SignVerifier;
import app.sign.SignAwardResult;
import tracking.TrackingPages;
import user.UserManager;
import app.util2.CommonExtensionsKt;
import app.util2.PasswordUtils;
import app.util2.SingleEventLiveData;
import app.util2.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.common.util.device.Manufacturer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;

import io.reactivex.schedulers.Schedulers;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class ScoreMissionViewModel extends BaseListViewModel {

   /**
    * getRefreshEvent returns this same object.
    */
   private final SingleEventLiveData<Object> toastEvent = new SingleEventLiveData<>();
   /**
    * Cleared on each successful claim; getNotifyEvent and getRewardEvent both return it.
    */
   private final SingleEventLiveData<Object> rewardEvent = new SingleEventLiveData<>();
   /**
    * Exposed as both getLoginEvent and getBindPhoneEvent.
    */
   private final SingleEventLiveData<Object> loginEvent = new SingleEventLiveData<>();
   /**
    * setValue in onSignSuccess needs the main thread, which the sign chain's observeOn provides.
    */
   private MutableLiveData<SignAwardResult> signResult = new MutableLiveData<>();

   public ScoreMissionViewModel(Application application) {
      super(application, 20);
      Intrinsics.checkNotNullParameter(application, "application");
   }

   /**
    * Static bridges that let the anonymous callback in finishTimeLimitMission reach the private
    * handlers.
    */
   public static final boolean isHandledError(ScoreMissionViewModel viewModel, NetworkError error) {
      return viewModel.handleError2(error);
   }

   public static final void notifyRewardSuccess(ScoreMissionViewModel viewModel) {
      viewModel.onRewardSuccess();
   }

   /**
    * A positive score is tracked as a points award. The mission is then marked finish in every
    * section that holds a mission with the same id, the cached list is republished, and
    * onRewardSuccess runs. If the paged list has no value, nothing is marked and no success toast
    * appears.
    */
   private static final void onScoreReceived(Missions mission, ScoreMissionViewModel viewModel, Integer score) {
      Intrinsics.checkNotNullParameter(mission, "$mission");
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullExpressionValue(score, "score");
      if(score.intValue() > 0) {
         TrackingPages tracking = TrackingPages.INSTANCE;
         tracking.trackEvent("app_receive_award",
               MapsKt.plus(MapsKt.mapOf(TuplesKt.to("award_type", "积分"), TuplesKt.to("award_name", mission.getName()),
               TuplesKt.to("integral_number", score)), tracking.getExtraParams()));
      }

      List<ScoreMission> list = (List)viewModel.getPagedList().getValue();
      if(list != null) {
         Iterator<ScoreMission> iterator = list.iterator();
         while(iterator.hasNext()) {
            for(Missions item : iterator.next().getMissions()) {
               if(Intrinsics.areEqual(item.getId(), mission.getId())) {
                  item.setTarget("finish");
               }
            }
         }

         viewModel.publishList(list);
         viewModel.onRewardSuccess();
      }

   }

   /**
    * Codes 4000098 and 4000237 are consumed by handleErrorCode; any other failure is only logged.
    */
   private static final void onScoreError(ScoreMissionViewModel viewModel, Throwable e) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullExpressionValue(e, "error");
      if(!viewModel.handleErrorCode(ErrorHelper.parseError(e).getCode())) {
         LogUtils.logError(e);
      }

   }

   /**
    * Runs inside the flatMap to decide whether a sign-in request is needed. If today's status
    * already shows signed, its result is passed on directly, so onSignedIn does not run and the
    * mission is not marked. On an emulator it shows a toast and returns an error that reaches
    * onSignError. Otherwise SignVerifier signs in.
    */
   private static final SingleSource<SignAwardResult> signInFlow(ScoreMissionViewModel viewModel, Missions itemMission, TodaySignUp signStatus) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(itemMission, "$itemMission");
      Intrinsics.checkNotNullParameter(signStatus, "signStatus");
      if(signStatus.isStatus()) {
         return Single.just(signStatus.toSignUpResult());
      }
      if(Manufacturer.Companion.detect() == Manufacturer.Emulator) {
         App.Companion app = App.Companion;
         ToastUtils.show(CommonExtensionsKt.getString2(app, R.string.fragment_me_toast_sign_not_support_emulator));
         return Single.error(new UnsupportedOperationException(CommonExtensionsKt.getString2(app,
               R.string.fragment_me_toast_sign_not_support_emulator)));
      }
      return SignVerifier.signIn(ApiClient.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(result -> onSignedIn(viewModel, itemMission, result));
   }

   /**
    * Marks the passed Missions object itself rather than searching by id. convertItems puts the
    * list's own mission objects into rows, so a mission claimed from a row is the object held in
    * the cached sections.
    */
   private static final void onSignedIn(ScoreMissionViewModel viewModel, Missions itemMission, SignAwardResult result) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(itemMission, "$itemMission");
      List<ScoreMission> list = (List)viewModel.getPagedList().getValue();
      if(list != null) {
         itemMission.setTarget("finish");
         viewModel.publishList(list);
         viewModel.onRewardSuccess();
      }

   }

   /**
    * Runs both for an already-signed status and for a fresh sign-in result.
    */
   private static final void onSignSuccess(ScoreMissionViewModel viewModel, SignAwardResult result) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.signResult.setValue(result);
   }

   private static final void onSignError(ScoreMissionViewModel viewModel, Throwable throwable) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
      if(!viewModel.handleErrorCode(ErrorHelper.parseError(throwable).getCode())) {
         LogUtils.logError(throwable);
      }

   }

   // Refreshes the user info, then reloads or republishes the mission list.
   private final void loadMissions() {
      this.getDisposables().add(ApiClient.instance.getAppService().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<UserInfo>() {
         @Override
         public void handleData(UserInfo data) {
            Intrinsics.checkNotNullParameter(data, "data");
            UserManager.INSTANCE.setUserInfo(data);
            Collection<ScoreMission> collection = (Collection)ScoreMissionViewModel.this.getPagedList().getValue();
            if(collection == null || collection.isEmpty()) {
               ScoreMissionViewModel.this.getDataSource().load(LoadType.INITIAL);
            } else {
               ScoreMissionViewModel.this.republish();
            }

         }
      }));
   }

   /**
    * Returns true when the code is consumed here: 4000098 clears the login event and 4000237 calls
    * tapRefresh. Callers show or log the error only on false.
    */
   private final boolean handleErrorCode(int errorCode) {
      boolean result;
      switch(errorCode) {
      case 4000098:
         this.loginEvent.clearValue();
         result = true;
         break;
      case 4000237:
         this.tapRefresh();
         result = true;
         break;
      default:
         result = false;
      }

      return result;
   }

   private final boolean handleError2(NetworkError error) {
      return this.handleErrorCode(error.getCode());
   }

   /**
    * Common ending of a successful claim: clears the reward event, shows the success toast,
    * reloads user info and the list through loadMissions, then calls tapRefresh.
    */
   private final void onRewardSuccess() {
      this.rewardEvent.clearValue();
      ToastUtils.show(CommonExtensionsKt.getAppString(R.string.score_mission_reward_success));
      this.loadMissions();
      this.tapRefresh();
   }

   /**
    * Replaces the base initial load. loadMissions fetches the user first and, finding no list yet,
    * calls the data source's INITIAL load.
    */
   @Override
   public void loadInitial() {
      this.loadMissions();
   }

   /**
    * The sign-up status request acts only as a gate, and its body is never read. The type routing
    * runs only from its success callback.
    */
   public final void receiveReward(Missions mission) {
      Intrinsics.checkNotNullParameter(mission, "mission");
      Single single = ApiClient.instance.getAppService().getSignUpStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      Intrinsics.checkNotNullExpressionValue(single, "RetrofitHelper.appServic…dSchedulers.mainThread())");
      final class ReceiveCheckCallback extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            onChecked((ResponseBody)o);
            return Unit.INSTANCE;
         }

         public final void onChecked(ResponseBody response) {
            // A device without a SIM card is reported under the no_sim rule, but the claim still
            // goes ahead.
            if(!PasswordUtils.hasSimCard(ScoreMissionViewModel.this.getApplication())) {
               ScoreMissionViewModel.this.reportRule("no_sim");
            }

            if(Intrinsics.areEqual(mission.getType(), "time_limit")) {
               ScoreMissionViewModel.this.finishTimeLimitMission(mission);
            } else if(Intrinsics.areEqual(mission.getType(), "sign")) {
               ScoreMissionViewModel.this.receiveSignMission(mission);
            } else {
               ScoreMissionViewModel.this.receiveNormalMission(mission);
            }

         }

         ReceiveCheckCallback() {
            super(1);
         }
      }
      this.addDisposable(RxJavaExtensionsKt.subscribeSuccess(single, new ReceiveCheckCallback()));
   }

   /**
    * Sends the package name as a one-element packages list, so the mission must have an apk or
    * getPackageName throws. On success the mission is removed from its section instead of being
    * marked finish.
    */
   public final void finishTimeLimitMission(Missions itemMission) {
      Intrinsics.checkNotNullParameter(itemMission, "itemMission");
      Map map = new HashMap();
      String[] packages = new String[]{itemMission.getApk().getPackageName()};
      map.put("packages", kotlin.collections.ArraysKt.asList(packages));
      this.getDisposables().add(ApiClient.instance.getAppService().getUserMissionzDetail(CommonExtensionsKt.mapToRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<List<Object>>() {
         // Codes consumed by handleErrorCode suppress the default error display.
         @Override
         public void showError(NetworkError error) throws JSONException {
            Intrinsics.checkNotNullParameter(error, "error");
            if(!ScoreMissionViewModel.isHandledError(ScoreMissionViewModel.this, error)) {
               super.showError(error);
            }

         }

         // The response list is not read; success alone drives the update.
         @Override
         public void handleData(List<Object> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            List<ScoreMission> list = (List)ScoreMissionViewModel.this.getPagedList().getValue();
            if(list != null) {
               Missions finishedMission = itemMission;
               ScoreMissionViewModel viewModel = ScoreMissionViewModel.this;
               // Removes the first mission with a matching id from each section. The break is
               // needed because removing from a list inside its for-each loop throws
               // ConcurrentModificationException on the next step. A section left empty loses its
               // title row, since convertItems adds titles only for non-empty sections.
               for(ScoreMission scoreMission : list) {
                  for(Missions item : scoreMission.getMissions()) {
                     if(Intrinsics.areEqual(item.getId(), finishedMission.getId())) {
                        scoreMission.getMissions().remove(item);
                        break;
                     }
                  }
               }

               viewModel.publishList(list);
               ScoreMissionViewModel.notifyRewardSuccess(viewModel);
            }

         }
      }));
   }

   /** The events under the names the score-mission screen observes them by. */
   public final SingleEventLiveData<Object> getRefreshEvent() {
      // Returns the same object as getToastEvent.
      return this.toastEvent;
   }

   /** A reward was received: the rows changed. */
   public final SingleEventLiveData<Object> getNotifyEvent() {
      return this.rewardEvent;
   }

   /** 4000098: signing in to a mission needs a bound phone. */
   public final SingleEventLiveData<Object> getBindPhoneEvent() {
      return this.loginEvent;
   }

   public final MutableLiveData<SignAwardResult> getSignAwardEvent() {
      return this.signResult;
   }

   /** Reloads the user header and the missions, as the screen does when it comes back. */
   public final void refresh() {
      this.loadMissions();
   }

   public final SingleEventLiveData<Object> getRewardEvent() {
      return this.rewardEvent;
   }

   /**
    * Posts the mission's kind with a fixed source label. The returned score goes to
    * onScoreReceived and failures go to onScoreError.
    */
   public final void receiveNormalMission(Missions mission) {
      Intrinsics.checkNotNullParameter(mission, "mission");
      Map map = new HashMap();
      map.put("kind", mission.getKind());
      map.put("source", "赚积分页");
      ScoreMissionViewModel viewModel = this;
      this.getDisposables().add(ApiClient.instance.getAppService().finishScoreMission(CommonExtensionsKt.mapToRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(score -> onScoreReceived(mission, viewModel, score), e -> onScoreError(viewModel, e)));
   }

   public final SingleEventLiveData<Object> getToastEvent() {
      return this.toastEvent;
   }

   public final SingleEventLiveData<Object> getLoginEvent() {
      return this.loginEvent;
   }

   /**
    * The page number is ignored: every call requests the same full section list.
    */
   @Override
   public Single<List<ScoreMission>> loadPage(int page) {
      return ApiClient.instance.getAppService().getScoreMission();
   }

   public final MutableLiveData<SignAwardResult> getSignResult() {
      return this.signResult;
   }

   public final void receiveSignMission(Missions itemMission) {
      Intrinsics.checkNotNullParameter(itemMission, "itemMission");
      ScoreMissionViewModel viewModel = this;
      // signInFlow runs in the flatMap on the io scheduler after the status request; only the
      // final result and error are moved to the main thread.
      Disposable disposable = ApiClient.instance.getAppService().getTodaySignUp().subscribeOn(Schedulers.io()).flatMap(signStatus -> signInFlow(viewModel, itemMission, signStatus)).observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> onSignSuccess(viewModel, result), e -> onSignError(viewModel, e));
      Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic…         }\n            })");
      this.addDisposable(disposable);
   }

   /**
    * Posts an account-type risk log for a rule name, such as simulator from the receive button or
    * no_sim from receiveReward.
    */
   public final void reportRule(String rule) {
      Intrinsics.checkNotNullParameter(rule, "rule");
      Map map = new HashMap();
      map.put("type", "account");
      map.put("rule", rule);
      this.getDisposables().add(ApiClient.instance.getAppService().postRiskLogs(CommonExtensionsKt.mapToRequestBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> onReportSuccess(response), e -> onReportError(e)));
   }

   /**
    * Puts a header row built from UserManager's current user first. Then, for each non-sign
    * section, it adds the title (only if the section has missions) followed by the missions. Sign
    * missions get no title of their own; they are placed right after the daily title, ahead of the
    * daily missions, and each is given the sign section's rule. Example: [sign{s1}, daily{d1},
    * time_limit{g1}] becomes [head, daily title, s1, d1, time_limit title, g1].
    */
   @Override
   public synchronized List convertItems(List listData) {
      Intrinsics.checkNotNullParameter(listData, "listData");
      ArrayList newList = new ArrayList();
      newList.add(new ScoreMissionItemData(UserManager.INSTANCE.getUserInfo(), (ScoreMission)null, (Missions)null, 6, (DefaultConstructorMarker)null));
      String rule = "";
      List<Missions> signMissions = null;

      // If several sections have type sign, the last one wins; a null rule becomes an empty
      // string.
      for(ScoreMission scoreMission : (List<ScoreMission>)listData) {
         if(Intrinsics.areEqual(scoreMission.getType(), "sign")) {
            signMissions = scoreMission.getMissions();
            rule = scoreMission.getRule();
            if(rule == null) {
               rule = "";
            }
         }
      }

      for(ScoreMission scoreMission : (List<ScoreMission>)listData) {
         if(!Intrinsics.areEqual(scoreMission.getType(), "sign")) {
            if(!scoreMission.getMissions().isEmpty()) {
               newList.add(new ScoreMissionItemData((UserInfo)null, scoreMission, (Missions)null, 5, (DefaultConstructorMarker)null));
            }

            if(Intrinsics.areEqual(scoreMission.getType(), "daily")) {
               // Without a daily section, sign missions are not added at all.
               if(signMissions != null) {
                  for(Missions signMission : signMissions) {
                     signMission.setRule(rule);
                     newList.add(new ScoreMissionItemData((UserInfo)null, (ScoreMission)null, signMission, 3, (DefaultConstructorMarker)null));
                  }
               }
            }

            for(Missions mission : scoreMission.getMissions()) {
               newList.add(new ScoreMissionItemData((UserInfo)null, (ScoreMission)null, mission, 3, (DefaultConstructorMarker)null));
            }
         }
      }

      return newList;
   }

   // The rule report result is ignored.
   private static final void onReportSuccess(ResponseBody response) {
   }

   // Failures of the rule report are ignored.
   private static final void onReportError(Throwable e) {
   }

}
