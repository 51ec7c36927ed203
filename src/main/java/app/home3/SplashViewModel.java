/*
 * Drives the splash screen. It loads the download promotion and the startup popups, runs an app
 * and game update check when Wi-Fi is connected, and reports channel, activity and remind
 * requests. The promotion result in splashState and the update signal in updateTrigger both feed
 * the dialogVisible mediator, which only decides once both are set. The usual order is loadPopups,
 * then startUpdateCheck, then collectInstalledPackages on an IO thread, then checkAppUpdate, which
 * sets updateTrigger when it finishes. Sign-up status and float settings are fetched separately
 * and exposed through deviceSignState and floatVisible.
 */
package app.home3;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import functions.ListenerConsumer;

import app.model.NetworkError;
import app.model.StartupStoragePermission;
import model.GameUpdate;
import app.model.SplashDownload;
import app.model.SplashDownloadType;
import app.model.TodaySignUp;
import app.model.UpdateRule;

import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.Apk;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.download.DownloadStatus;
import app.download2.DownloadManager;
import app.dialog2.SplashDownloadDialog;
import launch.LaunchStats;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.network2.JsonObserver;
import app.network2.RetrofitHelper;
import app.network2.SdkApi;
import app.util2.LogUtils;
import app.util2.MacUtils;
import app.util2.PackageUtils;
import app.util2.SpHelper;

import bus.RxBus;
import rxbus.RxBusEvent;
import app.event.AnalyticsEvents;

import user.UserManager;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import schedulers.RxSchedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.BaseViewModel;

public final class SplashViewModel extends BaseViewModel {
    /**
     * Its value carries no meaning. Any non-null value marks the update step as done: it
     * succeeded, failed, or was skipped because there was no Wi-Fi.
     */
    private final MediatorLiveData<Object> updateTrigger;
    /**
     * Holds the chosen display mode paired with the promotion. The promotion is null when loading
     * it failed.
     */
    private final MutableLiveData<Pair<SplashDownloadType, SplashDownload>> splashState;
    /**
     * TRUE unless the splash mode is DIALOG. It stays unset until both splashState and
     * updateTrigger hold values.
     */
    private final MediatorLiveData<Boolean> dialogVisible;
    /**
     * fetchMinorProtect (through parseDeviceSignStatus) sets 1 or 3, and checkDeviceSign sets 2 or
     * 3.
     */
    private final MutableLiveData<Integer> deviceSignState;
    /**
     * True only when the last sign-up status response had device_sign_status "on". It is false
     * until that response arrives, and checkDeviceSign reads it.
     */
    private boolean deviceSignEnabled;
    private final MutableLiveData<Boolean> floatVisible;

    public SplashViewModel(Application application) {
        super(application);
        MediatorLiveData<Object> trigger = new MediatorLiveData<>();
        this.updateTrigger = trigger;
        MutableLiveData<Pair<SplashDownloadType, SplashDownload>> state = new MutableLiveData<>();
        this.splashState = state;
        // Both sources run the same check, so whichever of the two values arrives second produces
        // the first decision. Every later change posts the decision again.
        final MediatorLiveData<Boolean> mediator = new MediatorLiveData<>();
        mediator.addSource(state, (Observer<Pair<SplashDownloadType, SplashDownload>>) pair -> {
            onSplashStateChanged(SplashViewModel.this, mediator, pair);
        });
        mediator.addSource(trigger, value -> {
            onUpdateTriggerChanged(SplashViewModel.this, mediator, value);
        });
        this.dialogVisible = mediator;
        // Each RefreshEvent on the bus fetches the sign-up status again. The subscription lives in
        // the base class's disposables.
        getDisposables()
                .add(RxBus.INSTANCE.observe(AnalyticsEvents.RefreshEvent.class).subscribe(event -> {
                    onRefreshEvent(SplashViewModel.this, event);
                }));
        this.deviceSignState = new MutableLiveData<>();
        this.floatVisible = new MutableLiveData<>();
    }

    private static final void onRefreshEvent(SplashViewModel splashViewModel, AnalyticsEvents.RefreshEvent event) {
        splashViewModel.fetchMinorProtect();
    }

    /**
     * packageNames is the comma-separated list built by collectInstalledPackages, and it is passed
     * to getGameUpdates as is.
     */
    private final void checkAppUpdate(String packageNames) {
        RetrofitHelper helper = RetrofitHelper.INSTANCE;
        // mask 7: the three optional arguments take their defaults
        Single<List<UpdateRule>> updateRules = ApiService.DefaultImpls.checkUpgradeByStartApp$default(helper.getAppService(), null, null, null, 7, null)
                .doOnEvent((list, throwable) -> {
                    handleRedPoint(list, throwable);
                })
                .onErrorReturnItem(CollectionsKt.emptyList());

        ApiService appService = helper.getAppService();
        String versionName = PackageUtils.getVersionName();

        // merge emits the three results in arrival order and hands each to saveUpdateList. There
        // is no observeOn, so the callbacks run off the main thread, which is why onUpdateError
        // and onUpdateComplete use postValue.
        Disposable disposable = Single.merge(updateRules, appService.getGameUpdates(versionName, App.Companion.getChannel(), packageNames), helper.getAppService().getEventTime())
                .subscribeOn(RxSchedulers.io())
                .subscribe(item -> saveUpdateList(item), e -> {
                    onUpdateError(SplashViewModel.this, e);
                }, () -> {
                    onUpdateComplete(SplashViewModel.this);
                });
        addDisposable(disposable);
    }

    /**
     * Only the first rule in the list counts. An empty list does nothing, and a rule without a new
     * version changes nothing.
     */
    private static final void handleRedPoint(List<UpdateRule> list, Throwable th) {
        UpdateRule updateRule = (UpdateRule) CollectionsKt.firstOrNull(list);
        if (updateRule == null) {
            return;
        }
        if (updateRule.hasNewVersion()) {
            App.Companion.getInstance().setUpdateRule(updateRule);
            RxBus rxBus = RxBus.INSTANCE;
            rxBus.post(RxBusEvent.Action.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, Boolean.TRUE);
            rxBus.post(AnalyticsEvents.RedPointEvent.INSTANCE);
        }
    }

    private static final void onUpdateError(SplashViewModel splashViewModel, Throwable th) {
        // Errors release the dialog decision just as completion does, so a failed check never
        // leaves dialogVisible unset.
        splashViewModel.updateTrigger.postValue("");
    }

    private static final void onUpdateComplete(SplashViewModel splashViewModel) {
        splashViewModel.updateTrigger.postValue("");
    }

    // only the merged game update list is kept; other results are ignored
    private static final void saveUpdateList(Object obj) {
        // The merge also delivers the UpdateRule list and the event time result. The element type
        // of the first item picks out the game list, and an empty list never replaces the stored
        // one.
        if (obj instanceof List) {
            if (!((Collection) obj).isEmpty()) {
                List list = (List) obj;
                if (list.get(0) instanceof GameUpdate) {
                    App.Companion.setUpdateGames(list);
                }
            }
        }
    }

    /**
     * The request runs on IO and its result is handled on the main thread, so
     * parseDeviceSignStatus can call setValue. Failures go to ignoreError and leave
     * deviceSignState as it was.
     */
    public final void fetchMinorProtect() {
        ApiService appService = RetrofitHelper.INSTANCE.getAppService();
        Single<ResponseBody> request = appService.getSignUpStatus().subscribeOn(RxSchedulers.io());
        Single<ResponseBody> observed = request.observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = observed.subscribe(response -> {
            parseDeviceSignStatus(SplashViewModel.this, response);
        }, e -> {
            ignoreError(e);
        });
        getDisposables().add(disposable);
    }

    private static final void ignoreError(Throwable th) {
    }

    /**
     * Sends {"channel": <channel>} as JSON. optBoolean stores false when the reply has no
     * minor_protect field.
     */
    public final void reportChannel() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", App.Companion.getChannel());

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());

        CompositeDisposable disposables = getDisposables();
        SdkApi sdkService = RetrofitHelper.INSTANCE.getSdkService();
        Single<ResponseBody> request = sdkService.checkGameSettings(body).subscribeOn(RxSchedulers.io());

        disposables.add(request.subscribeWith(new JsonObserver() {
            @Override
            public void handleJson(JSONObject jSONObject) {
                SpHelper.putBoolean("sp_key_minor_protect_switch", jSONObject.optBoolean("minor_protect"));
            }
        }));
    }

    /**
     * The ids are saved before any check, so they are recorded even when the result is NONE. The
     * mode comes from the first match: not shown gives NONE, showDialog gives DIALOG, an installed
     * package gives NONE, and otherwise the float rules apply.
     */
    private static final void handleSplashAd(boolean showDialog, SplashViewModel splashViewModel, SplashDownload downloadSplash) {
        SplashDownloadType state;
        SplashDownloadDialog.companion.saveSplashDownloadId(downloadSplash.getGame().getGameId(), downloadSplash.getId());
        if (!downloadSplash.isShow()) {
            state = SplashDownloadType.NONE;
        } else if (showDialog) {
            state = SplashDownloadType.DIALOG;
        } else {
            Apk apk = downloadSplash.getGame().getApk();
            boolean urlEmpty = true;
            if (PackageUtils.isInstalled(apk == null ? null : apk.getPackageName())) {
                state = SplashDownloadType.NONE;
            } else {
                Apk apk2 = downloadSplash.getGame().getApk();
                CharSequence url = apk2 == null ? null : apk2.getUrl();
                if (!(url == null || url.length() == 0)) {
                    urlEmpty = false;
                }
                // the float is shown only within the configured number of hours after the first launch
                if (!urlEmpty && !Intrinsics.areEqual("off", downloadSplash.getGame().getStatus()) && SpHelper.getBoolean("sp_splash_download_show_float", false) && System.currentTimeMillis() - SpHelper.getLong("sp_splash_download_time", System.currentTimeMillis()) < downloadSplash.getFloatHours() * 60 * 60 * 1000) {
                    state = SplashDownloadType.FLOAT;
                } else {
                    state = SplashDownloadType.NONE;
                }
            }
        }
        // This posts into one of the dialogVisible sources.
        splashViewModel.splashState.postValue(new Pair<>(state, downloadSplash));
    }

    private static final void onSplashError(SplashViewModel splashViewModel, Throwable th) {
        // NONE with a null promotion still counts as an arrived splash result, so dialogVisible
        // becomes TRUE once the update step is done.
        splashViewModel.splashState.postValue(new Pair<>(SplashDownloadType.NONE, null));
    }

    public final boolean getDeviceSignEnabled() {
        return this.deviceSignEnabled;
    }

    public final MutableLiveData<Integer> getDeviceSignState() {
        return this.deviceSignState;
    }

    /**
     * With Wi-Fi, updateTrigger is set later by checkAppUpdate's callbacks. Without Wi-Fi, it is
     * posted at once so the dialog decision is not held up, and a Wi-Fi status listener runs the
     * check later.
     */
    public final void startUpdateCheck() {
        if (MacUtils.isWifiConnected(getContext())) {
            final SplashViewModel viewModel = this;
            App.Companion.getInstance().getExecutors().getIoExecutor().execute(() -> {
                collectInstalledPackages(viewModel);
            });
        } else {
            if (!MacUtils.isWifiConnected(getContext())) {
                final SplashViewModel viewModel2 = this;
                // A later Wi-Fi event restarts startUpdateCheck. The check then posts
                // updateTrigger again, which makes dialogVisible re-evaluate.
                Disposable disposable = RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_WIFI_STATUS, RxBusEvent.class).subscribe(event -> {
                    onWifiStatusChanged(viewModel2, event);
                });
                addDisposable(disposable);
            }
            this.updateTrigger.postValue("");
        }
    }

    /**
     * Runs on the IO executor. The list ends with a trailing comma, for example "a.b,c.d,", and it
     * is empty when nothing is installed.
     */
    private static final void collectInstalledPackages(SplashViewModel splashViewModel) {
        StringBuilder packageNames = new StringBuilder();
        Iterator<DownloadEntity> it = DownloadManager.INSTANCE.getEntities().iterator();
        while (it.hasNext()) {
            DownloadEntity entity = it.next();
            // The entity whose id matches the stored new_app_id is cancelled instead of being
            // listed, even if it is installed.
            if (Intrinsics.areEqual(entity.getId(), SpHelper.getString("new_app_id"))) {
                DownloadManager.cancel(entity.getGameId(), false, 2, null);
            } else if (entity.getStatus() == DownloadStatus.INSTALLED) {
                packageNames.append(entity.getPackageName() + ",");
            }
        }
        String packageList = packageNames.toString();
        splashViewModel.checkAppUpdate(packageList);
    }

    private static final void onWifiStatusChanged(SplashViewModel splashViewModel, RxBusEvent event) {
        // Events that arrive while Wi-Fi is still off are ignored.
        if (MacUtils.isWifiConnected(splashViewModel.getContext())) {
            splashViewModel.startUpdateCheck();
        }
    }

    public final MutableLiveData<Boolean> getFloatVisible() {
        return this.floatVisible;
    }

    public final MediatorLiveData<Boolean> getDialogVisible() {
        return this.dialogVisible;
    }

    public final void loadSplashAd(final boolean showDialog) {
        // The time is written only while the stored value is 0, so the float window in
        // handleSplashAd counts from the first call.
        if (SpHelper.getLong("sp_splash_download_time") == 0L) {
            SpHelper.putLong("sp_splash_download_time", System.currentTimeMillis());
        }
        final SplashViewModel viewModel = this;
        Disposable disposable = RetrofitHelper.INSTANCE
                .getAppService()
                .getGuideDownloadPopup()
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(splashDownload -> {
                    // The result arrives on the main thread, but handleSplashAd still posts with
                    // postValue.
                    handleSplashAd(showDialog, viewModel, splashDownload);
                }, e -> {
                    onSplashError(viewModel, e);
                });

        getDisposables().add(disposable);
    }

    public final MutableLiveData<Pair<SplashDownloadType, SplashDownload>> getSplashState() {
        return this.splashState;
    }

    /**
     * Visible only when the channel matches (or the config covers all channels) and enough hours
     * have passed since the last permission time. A null channel list hides it.
     */
    private static final void handleFloatConfig(SplashViewModel splashViewModel, StartupStoragePermission floatConfig) {
        boolean allChannels = floatConfig.isAllChannel();
        boolean visible = true;
        if (!allChannels) {
            List<String> list = floatConfig.getChannel();
            if (list == null || !list.contains(App.Companion.getChannel())) {
                visible = false;
            }
        }
        long elapsed = System.currentTimeMillis() - LaunchStats.INSTANCE.getLastPermissionTime();
        // Example: a calculateTime of 48 gives 172,800,000 ms. A last permission time 50 hours ago
        // passes, but one 47 hours ago hides the float.
        long millis = TimeUnit.HOURS.toMillis(floatConfig.getCalculateTime());
        boolean intervalPassed = false;
        if (elapsed >= millis) {
            intervalPassed = true;
        }
        if (visible && intervalPassed) {
            visible = true;
        } else {
            visible = false;
        }
        // setValue is allowed here because checkFloatConfig observes on the main thread.
        splashViewModel.floatVisible.setValue(visible);
    }

    public final void checkFloatConfig() {
        Disposable disposable = RetrofitHelper.INSTANCE
                .getAppService()
                .getBeforeOnCreateAppPermission()
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> {
                    handleFloatConfig(SplashViewModel.this, config);
                }, e -> {
                    onFloatConfigError(SplashViewModel.this, e);
                });
        addDisposable(disposable);
    }

    private static final void onFloatConfigError(SplashViewModel splashViewModel, Throwable th) {
        // On failure the float is hidden rather than left unset.
        splashViewModel.floatVisible.setValue(Boolean.FALSE);
    }

    public final void checkDeviceSign() {
        // Guests get no request, so deviceSignState keeps its current value.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            return;
        }
        Single<TodaySignUp> request = RetrofitHelper.INSTANCE
                .getAppService()
                .getTodaySignUp()
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        final SplashViewModel viewModel = this;
        // Wraps the result handler as an arity-1 Lambda, because subscribeOnSuccess takes that
        // form. invoke casts the result and returns Unit.
        final class SignUpHandler extends Lambda implements ListenerConsumer {
            SignUpHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                onResult((TodaySignUp) o);
                return Unit.INSTANCE;
            }

            public final void onResult(TodaySignUp todaySignUp) {
                // 2 is set only when the user has not signed today and deviceSignEnabled is false.
                // Every other case sets 3.
                if (!todaySignUp.isSignedToday() && !viewModel.getDeviceSignEnabled()) {
                    viewModel.getDeviceSignState().setValue(2);
                } else {
                    viewModel.getDeviceSignState().setValue(3);
                }
            }
        }
        addDisposable(RxJavaExtensionsKt.subscribeOnSuccess(request, new SignUpHandler()));
    }

    private static final void onSplashStateChanged(SplashViewModel splashViewModel, MediatorLiveData<Boolean> mediator, Pair<SplashDownloadType, SplashDownload> listenerPair) {
        updateDialogState(splashViewModel, mediator);
    }

    private static final void onUpdateTriggerChanged(SplashViewModel splashViewModel, MediatorLiveData<Boolean> mediator, Object obj) {
        updateDialogState(splashViewModel, mediator);
    }

    // decided only once both the splash result and the update check have arrived
    private static final void updateDialogState(SplashViewModel splashViewModel, MediatorLiveData<Boolean> mediator) {
        if (splashViewModel.splashState.getValue() != null && splashViewModel.updateTrigger.getValue() != null) {
            SplashDownloadType state = null;
            Pair<SplashDownloadType, SplashDownload> pair = splashViewModel.splashState.getValue();
            if (pair != null) {
                state = pair.getFirst();
            }
            // NONE and FLOAT give TRUE, and only DIALOG gives FALSE.
            if (state != SplashDownloadType.DIALOG) {
                mediator.postValue(Boolean.TRUE);
            } else {
                mediator.postValue(Boolean.FALSE);
            }
        }
    }

    private static final void parseDeviceSignStatus(SplashViewModel splashViewModel, ResponseBody responseBody) throws IOException, JSONException {
        // responseBody.string() reads the whole body. getString throws JSONException when a key is
        // missing.
        JSONObject jSONObject = new JSONObject(responseBody.string());
        splashViewModel.deviceSignEnabled = Intrinsics.areEqual(jSONObject.getString("device_sign_status"), "on");
        // Example: status "on" with device_sign_status "off" gives 1. A device_sign_status of "on"
        // sets deviceSignEnabled and gives 3.
        if (Intrinsics.areEqual(jSONObject.getString("status"), "on") && Intrinsics.areEqual(jSONObject.getString("device_sign_status"), "off")) {
            splashViewModel.deviceSignState.setValue(1);
        } else {
            splashViewModel.deviceSignState.setValue(3);
        }
    }

    public final void reportActive() {
        Single<ResponseBody> request = RetrofitHelper.INSTANCE.getAppService().registerActive().subscribeOn(RxSchedulers.io());
        Single<ResponseBody> observed = request.observeOn(AndroidSchedulers.mainThread());
        // Both outcomes are only logged, and no state changes.
        getDisposables().add(observed.subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void showError(NetworkError error) {
                LogUtils.log("上传第一次启动失败 " + error);
            }

            @Override
            public void handleData(ResponseBody data) {
                LogUtils.log("上传第一次启动成功");
            }
        }));
    }

    /**
     * Loads the startup popups (app-start-popups) into App's list, then runs the update check;
     * dialogVisible is decided once that check and the splash ad have both answered.
     */
    public final void loadPopups() {
        // Popups are stored only on success. The update check starts in both branches, so
        // updateTrigger is set even when the popups fail to load.
        final SplashViewModel viewModel = this;
        Disposable disposable = RetrofitHelper.INSTANCE
                .getAppService()
                .getStartup(PackageUtils.getVersionName(), App.Companion.getChannel(), getContext().getPackageName())
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(popUps -> {
                    App.Companion.setItems(popUps);
                    viewModel.startUpdateCheck();
                }, e -> viewModel.startUpdateCheck());
        addDisposable(disposable);
    }

    /**
     * Only for logged-in users. The remind request's response body is discarded.
     */
    public final void reportFirstLaunch() {
        if (!UserManager.INSTANCE.isLoggedIn()) {
            return;
        }
        Single<ResponseBody> request = RetrofitHelper.INSTANCE.getAppService().getRemind().subscribeOn(RxSchedulers.io());
        getDisposables().add(request.subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void handleData(ResponseBody data) {
            }
        }));
    }
}
