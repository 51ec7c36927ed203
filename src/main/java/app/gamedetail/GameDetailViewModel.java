/*
 * Backs the game detail page by loading one game for the gameId given to setGameId, then chaining
 * follow-up requests for its Dorsania status, its rebate activity status and, unless comments are
 * hidden, its comment count. Each result is exposed as LiveData that the page observes.
 * Collection, reservation, voucher, H5 display and H5 play-record calls are separate requests that
 * start on the io scheduler and post their results back. currentGame is the shared state: the
 * detail load fills it, it stops repeat loads and error display, and it must be set before
 * downloadGame, launchGame or reportDownloadClick act.
 */
package app.gamedetail;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.download.ui.InstallGuideManager;
import app.download2.ApkInstaller;
import app.download2.ApkOpener;
import app.download2.DownloadManager;
import app.model.CommentStatus;
import app.model.Game;
import app.model.DorsaniaStatusInfo;
import app.model.NetworkError;
import app.model.TabConfig;
import app.model.VoucherAmount;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.network2.JsonObserver;
import app.util2.Analytics;
import app.util2.CommonExtensionsKt;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import app.base.BaseViewModel;

import bus.RxBus;
import rxbus.RxBusEvent;

import collections.MapUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.gamedetail.RebateActivitesStatusInfo;
import com.gh.zqzs.view.game.rebate.SubAccount;

import io.reactivex.disposables.Disposable;

import retrofit2.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.base2.ApiError;

import tracking.TrackingPages;

import tuples.ListenerPairs;

/**
 * 游戏详情页 ViewModel
 */
public final class GameDetailViewModel extends BaseViewModel {
    /**
     * Every request that takes a game id reads this field, so setGameId has to run before any
     * fetch.
     */
    private String gameId = "";
    private String sourceName = "";
    /**
     * Stays empty unless setSearchParams is called, and while it is empty reportDownloadClick
     * sends no search analytics; the keys search_type and search_key are read from it there.
     */
    private Map<String, String> searchParams = MapUtils.empty();
    private MutableLiveData<Game> gameLiveData = new MutableLiveData<>();
    private MutableLiveData<String> commentCount = new MutableLiveData<>();
    private MutableLiveData<DorsaniaStatusInfo> dorsaniaCount = new MutableLiveData<>();
    /**
     * Posted true when the user's collection list for the game is non-empty or a collect succeeds,
     * and false after a successful cancel.
     */
    private MutableLiveData<Boolean> collectionStatus = new MutableLiveData<>();
    private MutableLiveData<Integer> reservedCount = new MutableLiveData<>();
    /**
     * Only ever posted true, so observers react to each post as an event rather than to the value.
     */
    private MutableLiveData<Boolean> updateTrigger = new MutableLiveData<>();
    private MutableLiveData<String> h5Display = new MutableLiveData<>();
    private final MutableLiveData<VoucherAmount> activityInfo = new MutableLiveData<>();
    private MutableLiveData<RebateActivitesStatusInfo> rebateStatus = new MutableLiveData<>();
    private MutableLiveData<InstallGuide> installGuide = new MutableLiveData<>();
    /**
     * Set before the install guide request starts and never cleared, so the guide list is fetched
     * at most once per ViewModel, even when that request fails.
     */
    private boolean isInstallGuideRequested;
    /**
     * Null until loadGameDetail2 succeeds or setCurrentGame is called; while it is null, downloads
     * and launches are skipped and load failures are shown.
     */
    private Game currentGame;

    public GameDetailViewModel(Application application) {
        super(application);
        // Each ACTION_UPDATE_DOWNLOAD_SIZE event on the bus becomes one updateTrigger post for as
        // long as this subscription lives.
        Disposable observable = RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE, RxBusEvent.class)
                .subscribe(event -> notifyUpdate());
        autoDispose(observable);
    }

    public final void downloadGame() {
        Game game = this.currentGame;
        // Without a loaded game the call is ignored.
        if (game != null) {
            ApkInstaller.INSTANCE.installGameAsync(game);
        }
    }

    public final void launchGame() {
        Game game = this.currentGame;
        if (game != null) {
            ApkOpener.INSTANCE.installApk(game);
        }
    }

    /**
     * Uses the gameId argument rather than the field; fetchCollectionStatus is the caller that
     * passes the field.
     */
    public final void checkCollection2(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");

        Disposable disposable = ApiClient.INSTANCE.getAppService().getUserGameCollect(gameId)
                .subscribeOn(RxSchedulers.io())
                .subscribeWith(new ErrorHandlingCallback<List<Game>>() {
                    @Override
                    public void handleData(List<Game> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // An empty list means the game is not collected, and any entry, for
                        // example a list of one, means it is.
                        getCollectionStatus().postValue(data.size() != 0);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "fun checkCollection(game…ble.add(disposable)\n    }");
        getCompositeDisposable().add(disposable);
    }

    /**
     * When alreadyDownloading is false, unknown-source installs are not allowed and the guide is
     * not yet requested, the install guide list is fetched once. Search analytics are sent only
     * when alreadyDownloading is false and search params were set. The download itself starts
     * whenever a game is loaded, whatever alreadyDownloading is.
     */
    public final void reportDownloadClick(boolean showConsumeDialog, PageTrack pageTrack, boolean alreadyDownloading) {
        Intrinsics.checkNotNullParameter(pageTrack, "pageTrack");
        // The flag is flipped before subscribing, so a second click while the request is still
        // running does not start another.
        if (!alreadyDownloading && !PackageUtils.canInstallUnknownApps() && !isInstallGuideRequested) {
            isInstallGuideRequested = true;
            Disposable disposable = ApiClient.INSTANCE.getAppService().getInstallGuideList()
                    .subscribeOn(RxSchedulers.io())
                    .subscribe(list -> applyInstallGuide(this, list), GameDetailViewModel::ignoreError);
            Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic…othing\n                })");
            autoDispose(disposable);
        }

        Game game = this.currentGame;
        if (game != null) {
            if (!alreadyDownloading && !searchParams.isEmpty()) {
                Analytics.getInstance().trackEvent("search_list_click_download", MapUtils.merge(
                        MapUtils.pairToMap(ListenerPairs.of("download_id", Analytics.getDownloadId())),
                        searchParams));
                TrackingPages.INSTANCE.trackEvent("search_game_download", MapUtils.mapOf(
                        ListenerPairs.of("search_type", searchParams.get("search_type") != null ? searchParams.get("search_type") : ""),
                        ListenerPairs.of("key_words", searchParams.get("search_key") != null ? searchParams.get("search_key") : ""),
                        ListenerPairs.of("game_name", game.getName()),
                        ListenerPairs.of("game_id", game.getId())
                ));
            }
            DownloadManager.INSTANCE.downloadGame(game, pageTrack, showConsumeDialog);
        }
    }

    public final void cancelCollection2() {
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);

        // The body is a JSON object with the single key game_id, for example {"game_id":"123"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());

        Disposable disposable = ApiClient.INSTANCE.getAppService().cancelGameCollection(body)
                .subscribeOn(RxSchedulers.io())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Only a successful response flips the status to false and shows the
                        // toast; the error path leaves the status as it was.
                        getCollectionStatus().postValue(false);
                        ToastUtils.showToast("取消收藏");
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "fun cancelCollection() {…ble.add(disposable)\n    }");
        getCompositeDisposable().add(disposable);
    }

    public final void fetchCommentCount() {
        // Only the response headers are used, which is why the body is typed Void.
        Disposable disposable = ApiClient.INSTANCE.getAppService().headGameComments(gameId)
                .subscribeOn(RxSchedulers.io())
                .subscribeWith(new ErrorHandlingCallback<Response<Void>>() {
                    @Override
                    public void handleData(Response<Void> data) {
                        Intrinsics.checkNotNullParameter(data, "data");

                        // The header carries the total number of comments. For example, 1500
                        // becomes "999+", 42 becomes "42" and a missing header becomes "0"; a
                        // non-numeric value makes parseInt throw NumberFormatException.
                        String totalCount = data.headers().get("X-Total-Count");

                        if (totalCount != null) {
                            int count = Integer.parseInt(totalCount);
                            if (count > 999) {
                                getCommentCount2().postValue("999+");
                            } else {
                                getCommentCount2().postValue(String.valueOf(count));
                            }
                        } else {
                            getCommentCount2().postValue("0");
                        }
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "fun getCommentCount() {\n…ble.add(disposable)\n    }");
        getCompositeDisposable().add(disposable);
    }

    public final MutableLiveData<Boolean> getUpdateTrigger() {
        return updateTrigger;
    }

    public final Game getCurrentGame() {
        return currentGame;
    }

    public final MutableLiveData<Boolean> getCollectionStatus() {
        return collectionStatus;
    }

    public final MutableLiveData<String> getCommentCount2() {
        return commentCount;
    }

    public final MutableLiveData<Game> getGameLiveData() {
        return gameLiveData;
    }

    public final MutableLiveData<DorsaniaStatusInfo> getDorsaniaCount2() {
        return dorsaniaCount;
    }

    public final MutableLiveData<Integer> getReservedCount() {
        return reservedCount;
    }

    public final MutableLiveData<VoucherAmount> getActivityInfo() {
        return activityInfo;
    }

    public final void loadH5Display() {
        getCompositeDisposable().add(ApiClient.INSTANCE.getSdkService().getGame(gameId)
                .subscribeOn(RxSchedulers.io())
                .subscribeWith(new JsonObserver() {
                    @Override
                    public void handleJson(JSONObject data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // optString returns an empty string when h5_display is absent, so
                        // observers never receive null from this request.
                        getH5Display().postValue(data.optString("h5_display"));
                    }
                }));
    }

    public final MutableLiveData<InstallGuide> getInstallGuide() {
        return installGuide;
    }

    public final void fetchDorsaniaCount() {
        Disposable disposable = ApiClient.INSTANCE.getAppService().getDorsaniaStatusInfo(gameId)
                .subscribeOn(RxSchedulers.io())
                .subscribeWith(new ErrorHandlingCallback<DorsaniaStatusInfo>() {
                    @Override
                    public void handleData(DorsaniaStatusInfo data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        getDorsaniaCount2().postValue(data);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "fun getDorsaniaCount() {\n  …ble.add(disposable)\n    }");
        getCompositeDisposable().add(disposable);
    }

    public final MutableLiveData<String> getH5Display() {
        return h5Display;
    }

    public final void fetchRebateActivities() {
        Disposable disposable = ApiClient.INSTANCE.getAppService().getDefaultSubAccount(gameId)
                .onErrorReturnItem(new SubAccount(null, null, null, 4, null))
                .flatMap(account -> fetchSubAccountStatus(this, account))
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<RebateActivitesStatusInfo>() {
                    @Override
                    public void handleData(RebateActivitesStatusInfo data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        getRebateStatus().postValue(data);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "fun getRebateActivitesCo…     .autoDispose()\n    }");
        autoDispose(disposable);
    }

    public final MutableLiveData<RebateActivitesStatusInfo> getRebateStatus() {
        return rebateStatus;
    }

    public final void fetchActivityInfo() {
        Disposable disposable = ApiClient.INSTANCE.getAppService().getCurrencyManualVouchersTotal(gameId)
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<VoucherAmount>() {
                    @Override
                    public void handleData(VoucherAmount data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // setValue is allowed here because observeOn switched delivery to the main
                        // thread, so the value is visible to observers at once.
                        getActivityInfo().setValue(data);
                    }
                });

        getCompositeDisposable().add(disposable);
    }

    public final void loadGameDetail2() {
        // Once a game is loaded or set, repeat calls return without making a request.
        if (currentGame == null) {
            Disposable disposable = ApiClient.INSTANCE.getAppService().getGameClient(gameId)
                    .subscribeOn(RxSchedulers.io())
                    .flatMap(game -> fetchGameWithTradeTab(game))
                    .subscribeWith(new ErrorHandlingCallback<Game>() {
                        @Override
                        public void showError(NetworkError error) throws JSONException {
                            Intrinsics.checkNotNullParameter(error, "error");
                            super.showError(error);
                            // super.showError runs first; loadStatus is touched only while
                            // currentGame is null, which holds here unless setCurrentGame ran in
                            // the meantime.
                            if (GameDetailViewModel.this.shouldShowErrorStatus()) {
                                if (error.getCode() == 7777) {
                                    GameDetailViewModel.this.loadStatus.postValue(new ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.CONNECT_TIMEOUT));
                                } else {
                                    GameDetailViewModel.this.loadStatus.postValue(new ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.UNKNOWN));
                                }
                            }
                        }

                        @Override
                        public void handleData(Game data) {
                            Intrinsics.checkNotNullParameter(data, "data");
                            // currentGame is set before posting, so observers that read
                            // getCurrentGame see the same game; the follow-up fetches start only
                            // after the detail request has succeeded.
                            setCurrentGame(data);
                            getGameLiveData().postValue(getCurrentGame());
                            fetchDorsaniaCount();
                            fetchRebateActivities();
                            CommentStatus commentStatus = data.getCommentStatus();
                            // Comments are counted unless the status is "hide", so a game with no
                            // comment status, or a null status, still gets the count.
                            if (!"hide".equals(commentStatus != null ? commentStatus.getStatus() : null)) {
                                fetchCommentCount();
                            }
                        }
                    });

            Intrinsics.checkNotNullExpressionValue(disposable, "fun loadGameDetail() {\n …sposable)\n        }\n    }");
            getCompositeDisposable().add(disposable);
        }
    }

    public final void postCollection2() {
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());

        Disposable disposable = ApiClient.INSTANCE.getAppService().postGameCollection(body)
                .subscribeOn(RxSchedulers.io())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Only success marks the game as collected and shows the success toast.
                        getCollectionStatus().postValue(true);
                        ToastUtils.showToast(CommonExtensionsKt.getAppString(R.string.collection_success));
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "fun postCollection() {\n …ble.add(disposable)\n    }");
        getCompositeDisposable().add(disposable);
    }

    public final void submitViewRecord() {
        getCompositeDisposable().add(ApiClient.INSTANCE.getAppService().recordH5Click()
                .subscribeOn(RxSchedulers.io())
                .subscribeWith(new EmptyDataObserver()));
    }

    public final void postReservation2() {
        Map<String, String> params = new HashMap<>();
        params.put("game_id", gameId);

        // The body carries the keys game_id and version, the second being the app's version name.
        String version = PackageUtils.getAppVersionName(getApplication());
        Intrinsics.checkNotNullExpressionValue(version, "getVersionName(getApplication())");
        params.put("version", version);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());

        Disposable disposable = ApiClient.INSTANCE.getAppService().postGameReservation(body)
                .subscribeOn(RxSchedulers.io())
                .subscribeWith(new JsonObserver() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        // The failure toast is shown after the base error handling has run.
                        ToastUtils.showToast(CommonExtensionsKt.getAppString(R.string.subscribe_fail));
                    }

                    @Override
                    public void handleJson(JSONObject data) throws JSONException {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // getInt throws JSONException when reserved_count is missing or is not a
                        // number, and in that case no count is posted.
                        getReservedCount().postValue(data.getInt("reserved_count"));
                    }
                });

        Intrinsics.checkNotNullExpressionValue(disposable, "fun postReservation() {\n…ble.add(disposable)\n    }");
        getCompositeDisposable().add(disposable);
    }

    /**
     * Setting a game here also stops loadGameDetail2 from loading and stops load errors from being
     * posted.
     */
    public final void setCurrentGame(Game game) {
        this.currentGame = game;
    }

    public final void setGameId(String game) {
        Intrinsics.checkNotNullParameter(game, "<set-?>");
        this.gameId = game;
    }

    public final void setSearchParams(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "<set-?>");
        this.searchParams = map;
    }

    /**
     * Success handler of the install guide request; when the list yields no guide, installGuide
     * keeps its previous value.
     */
    private static final void applyInstallGuide(GameDetailViewModel this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        InstallGuideManager companion = InstallGuideManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        InstallGuide guide = companion.findInstallGuideBean(list);
        if (guide != null) {
            this$0.installGuide.postValue(guide);
        }
    }

    /**
     * Asks for the rebate status using the gameId field and the sub-account id, which comes from
     * the fallback account when the default lookup failed.
     */
    private static final Single<RebateActivitesStatusInfo> fetchSubAccountStatus(GameDetailViewModel this$0, SubAccount subAccount) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(subAccount, "subAccount");
        return ApiClient.INSTANCE.getAppService()
                .getRebateEnter(this$0.gameId, subAccount.getId());
    }

    /**
     * A failed page-control request counts as hidden, so the trade is switched off; the game
     * itself is always passed through.
     */
    private static final Single<Game> fetchGameWithTradeTab(Game game) {
        Intrinsics.checkNotNullParameter(game, "game");
        // 检查是否需要显示交易标签
        return ApiClient.INSTANCE.getAppService().getPageControls()
                .map(list -> isTradeTabVisible(list))
                .onErrorReturnItem(false)
                .map(show -> applyTradeTabVisibility(game, show));
    }

    /**
     * Takes the first TabConfig named sub_user_trade and returns its show flag, and with no such
     * entry the tab counts as shown. For example, [other, sub_user_trade(show=false)] yields
     * false, while an empty list yields true.
     */
    private static final Boolean isTradeTabVisible(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Object firstOrNull = null;
        for (Object item : list) {
            if (Intrinsics.areEqual(((TabConfig) item).getName(), "sub_user_trade")) {
                firstOrNull = item;
                break;
            }
        }
        TabConfig tabConfig = (TabConfig) firstOrNull;
        return tabConfig != null ? tabConfig.isShow() : true;
    }

    private static final Game applyTradeTabVisibility(Game game, Boolean isShowTradeTab) {
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(isShowTradeTab, "isShowTradeTab");
        if (!isShowTradeTab) {
            // 交易页签不显示时，关闭该游戏的交易
            game.setSubTrade("off");
        }
        return game;
    }

    private static final void ignoreError(Throwable error) {
        // 忽略错误
    }

    private final void notifyUpdate() {
        updateTrigger.postValue(true);
    }

    // Members the game page names in its own words.
    private final MutableLiveData<ApiError> loadStatus = new MutableLiveData<>();

    /**
     * Exposes loadStatus, which in this class is written only by the error path of
     * loadGameDetail2.
     */
    public final MutableLiveData<ApiError> getListState() {
        return loadStatus;
    }

    /**
     * The page shows a failed load only while it has no game to show.
     */
    private boolean shouldShowErrorStatus() {
        return currentGame == null;
    }

    /**
     * Returns the same LiveData as getH5Display under the page's own name.
     */
    public final MutableLiveData<String> getGameOrientation() {
        return getH5Display();
    }

    public final void fetchCollectionStatus() {
        // Checks the collection state using the gameId field.
        checkCollection2(gameId);
    }

    public final void reserve() {
        postReservation2();
    }

    public final void recordH5Play() {
        submitViewRecord();
    }

    /**
     * Kotlin default argument: a download from the game page itself, not from a search list.
     */
    public final void reportDownloadClick(boolean showConsumeDialog, PageTrack pageTrack) {
        reportDownloadClick(showConsumeDialog, pageTrack, false);
    }
}
