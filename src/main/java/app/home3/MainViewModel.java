/*
 * Drives the main screen's startup checks and background config fetches, and signals completion
 * through resultLiveData. refreshTradeTab starts the startup chain: it settles whether the trade
 * tab is visible, then, on success or failure, calls checkAppVersion. On first launch,
 * checkAppVersion asks the server for a mode and updates the first-launch flag before posting
 * Unit. fetchConfig and prefetchNotices are separate requests held in the composite disposable.
 * Settings, SpHelper and App.Companion hold the shared state these steps read and write.
 */
package app.home3;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.config.Settings;
import app.model.AppSetting;
import app.model.ChannelInfo;
import app.model.ImageSetting;
import app.model.TabConfig;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.LogUtils;
import app.util2.MacUtils;
import app.util2.PackageUtils;
import app.util2.SpHelper;

import com.gh.zqzs.App;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class MainViewModel extends BaseViewModel {
    /**
     * Receives Unit when checkAppVersion finishes, whichever path it takes; it carries no data,
     * only the signal that the startup checks are done.
     */
    private final MutableLiveData<Unit> resultLiveData;

    public MainViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.resultLiveData = new MutableLiveData<>();
    }

    /**
     * A network round trip happens only on first launch; otherwise the result is posted at once.
     */
    private final void checkAppVersion() {
        boolean firstLaunch = App.Companion.getFirstLaunch();
        if(firstLaunch) {
            String appVersionName = PackageUtils.getAppVersionName(this.getApplication());
            Intrinsics.checkNotNullExpressionValue(appVersionName, "getVersionName(getApplication())");
            String channel = App.Companion.getChannel();
            // The request sends the version name and channel, and the reply is handled on the main
            // thread; success and failure both end by posting to resultLiveData.
            Disposable disposable = ApiClient.instance.getAppService().getAppButtonStatus(new ChannelInfo(appVersionName, channel)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    mode -> MainViewModel.onModeLoaded(this, mode),
                    error -> MainViewModel.onModeFailed(this, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic\u2026alue(Unit)\n            })");
            getCompositeDisposable().add(disposable);
        }
        else {
            // postValue rather than setValue lets this run from the io thread that
            // refreshTradeTab's network path calls back on.
            this.resultLiveData.postValue(Unit.INSTANCE);
        }
    }

    private static final void onModeLoaded(MainViewModel viewModel, String mode) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        LogUtils.debug("mode = " + mode);
        // Only the exact mode "armour" keeps the first-launch flag set, so the next check asks the
        // server again; any other reply, null included, clears the flag and records the has-normal
        // preference.
        if(Intrinsics.areEqual("armour", mode)) {
            App.Companion.setFirstLaunch(true);
        }
        else {
            App.Companion.setFirstLaunch(false);
            SpHelper.putBoolean(SpHelper.getHasNormalKey(), true);
        }
        viewModel.resultLiveData.postValue(Unit.INSTANCE);
    }

    private static final void onModeFailed(MainViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // An error leaves the first-launch flag untouched, so the mode is requested again on the
        // next check; the result is still posted so observers are not left waiting.
        viewModel.resultLiveData.postValue(Unit.INSTANCE);
    }

    /** Requests go out only while the device is online. */
    private boolean canRequest() {
        return MacUtils.isNetworkAvailable(getApplication());
    }

    /**
     * Does nothing while offline; the reply goes to ConfigSubscriber on the main thread.
     */
    public final void fetchConfig() {
        if(this.canRequest()) {
            getCompositeDisposable().add(ApiClient.instance.getAppService().getAppSetting().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ConfigSubscriber()));
        }
    }

    public final MutableLiveData<Unit> getResultLiveData() {
        return this.resultLiveData;
    }

    public final void refreshTradeTab() {
        Single<Boolean> single;
        // When recycling is shown, the tab counts as visible without any request, and the stored
        // tab setting is left as it is.
        if(Settings.Companion.getShowRecycling()) {
            single = Single.just(Boolean.TRUE);
        }
        else if(!this.canRequest()) {
            // Offline yields false but, unlike the network path, does not write it to Settings.
            single = Single.just(Boolean.FALSE);
        }
        else {
            // An error in the request or the mapping becomes false before saving, so a failed
            // fetch stores false; the second fallback covers a failure while saving.
            single = ApiClient.instance.getAppService().getPageControls().map(list -> MainViewModel.isTradeTabVisible(list));
            single = single.onErrorReturnItem(Boolean.FALSE);
            single = single.map(isShowTradeTab -> MainViewModel.saveTradeTabVisible(isShowTradeTab));
            single = single.onErrorReturnItem(Boolean.FALSE);
            // There is no observeOn here, so on this path the callbacks below run on an io thread.
            single = single.subscribeOn(Schedulers.io());
        }

        // Success and error both go on to checkAppVersion, so the startup chain continues whatever
        // happened here.
        Disposable disposable = single.subscribe(
                result -> MainViewModel.onTradeTabRefreshed(this, result),
                error -> MainViewModel.onTradeTabFailed(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "if (Settings.showRecycli\u2026mourMode()\n            })");
        addDisposable(disposable);
    }

    // Visibility of the "sub_user_trade" tab; shown when the tab is missing from the list.
    private static final Boolean isTradeTabVisible(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // A linear scan that stops at the first element named "sub_user_trade", so later
        // duplicates are ignored; item ends as null when none matches, and each element is cast to
        // TabConfig.
        Iterator iterator = list.iterator();
        Object item;
        while(true) {
            if(!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
            if(!Intrinsics.areEqual(((TabConfig) item).getName(), "sub_user_trade")) {
                continue;
            }

            break;
        }

        // Example: [home(show=false)] has no match and gives true, [sub_user_trade(show=false)]
        // gives false, and an empty list gives true.
        TabConfig tradeTab = (TabConfig) item;
        boolean visible;
        if(tradeTab != null) {
            visible = tradeTab.isShow();
        }
        else {
            visible = true;
        }

        return Boolean.valueOf(visible);
    }

    private static final Boolean saveTradeTabVisible(Boolean isShowTradeTab) {
        Intrinsics.checkNotNullParameter(isShowTradeTab, "isShowTradeTab");
        // Persists the value and passes it through unchanged, so the chain still emits what was
        // computed.
        Settings.Companion.setShowTradeTab(isShowTradeTab);
        return isShowTradeTab;
    }

    private static final void onTradeTabRefreshed(MainViewModel viewModel, Boolean result) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.checkAppVersion();
    }

    private static final void onTradeTabFailed(MainViewModel viewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.checkAppVersion();
    }

    public final void prefetchNotices() {
        // The request runs on an io thread, and its response or error is delivered on the main
        // thread to onNoticesPrefetched or onNoticesFailed.
        getCompositeDisposable().add(ApiClient.instance.getAppService().checkZhiyueMember().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                response -> MainViewModel.onNoticesPrefetched(response),
                error -> MainViewModel.onNoticesFailed(error)));
    }

    private static final void onNoticesFailed(Throwable error) {
    }

    private static final void onNoticesPrefetched(ResponseBody response) {
    }


    /**
     * Handles the app-setting reply from fetchConfig, overriding only handleData of
     * ErrorHandlingCallback.
     */
    public final class ConfigSubscriber extends ErrorHandlingCallback<AppSetting> {
        ConfigSubscriber() {
        }

        @Override
        public void handleData(AppSetting data) {
            Intrinsics.checkNotNullParameter(data, "data");
            ImageSetting imageSetting = data.getImageSetting();
            // A missing image setting stores null for both the JPEG and GIF formats.
            SpHelper.putString("sp_key_jpeg_set", imageSetting != null ? imageSetting.getJpegFormat() : null);
            ImageSetting gifImageSetting = data.getImageSetting();
            SpHelper.putString("sp_key_gif_set", gifImageSetting != null ? gifImageSetting.getGifFormat() : null);
            // The exchange switch is stored as closed only when scoreToCoin is exactly "off"; null
            // or any other value stores false.
            SpHelper.putBoolean("sp_key_close_exchange_switch", Intrinsics.areEqual(data.getScoreToCoin(), "off"));
        }
    }
}
