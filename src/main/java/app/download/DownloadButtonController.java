/*
 * Drives one game's download control inside a list row or page, choosing between three views that
 * share one container: a ProgressView for queued, paused, finished, installed and idle states, a
 * CircleProgressView while downloading, and a gray TextView for reservation, H5 and failure
 * states. DownloadStatus and progress events arrive through the DownloadStateListener methods,
 * which make one view visible, hand a matching DownloadButtonState to the StatusViewUpdater and
 * bind a click handler for that state. Each click handler first reports its state to the optional
 * event listener, then logs tracking events and calls into DownloadManager, ApkInstaller,
 * ApkOpener, the reservation API or the H5 page opener. The Game is stored as a tag on the
 * download button, so a controller whose container has since been bound to another game drops
 * events.
 */
package app.download;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

import app.download2.ApkInstaller;
import app.download2.ApkOpener;
import app.download2.DownloadManager;

import app.model.Game;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.network2.ApiClient;
import app.network2.ApiService;
import app.network2.JsonObserver;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import user.UserManager;

import app.util2.Analytics;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import app.util2.EventTracker;
import app.util2.Md5Util;
import app.util2.PackageUtils;
import app.util2.PermissionChecker;
import app.util.ReservationManager;
import app.util2.SpHelper;
import app.util2.ToastUtils;

import kotlin.Unit;

import app.storage.StorageChecker;
import app.storage.StorageHelper;
import app.storage.StorageUnit;

public final class DownloadButtonController implements DownloadStateListener {
    /**
     * The three views are found by id in the container passed to the constructor; at most one of
     * them is visible after a status is applied.
     */
    private final ProgressView downloadButton;
    private final TextView grayButton;
    private final CircleProgressView circleButton;
    private final Game game;
    private final PageTrack pageTrack;
    /**
     * Receives a new DownloadButtonState on every status change and applies it to the view passed
     * into that state.
     */
    private final StatusViewUpdater buttonStatusListener;
    /**
     * Optional callback, null when the defaulting constructor's mask has bit 16 set; each click
     * handler invokes it with the state of the button that was clicked, before any other work.
     */
    private final Function1<? super DownloadButtonState, Unit> eventListener;
    /**
     * Set only when DOWNLOADED is seen and never cleared, so the "manual install complete"
     * analytics in INSTALLED fires only if this controller saw the download finish, and fires
     * again on every later INSTALLED event.
     */
    private boolean isDownloaded;

    public DownloadButtonController(
        @NonNull LinearLayout downloadContainer,
        @NonNull Game mGame,
        @Nullable PageTrack pageTrack,
        @NonNull StatusViewUpdater onButtonStatusChanged,
        @Nullable Function1<? super DownloadButtonState, Unit> eventListener) {
        this.game = mGame;
        this.pageTrack = pageTrack;
        this.buttonStatusListener = onButtonStatusChanged;
        this.eventListener = eventListener;

        this.downloadButton = downloadContainer.findViewById(R.id.btn_download);
        this.grayButton = downloadContainer.findViewById(R.id.btn_gray_download);
        this.circleButton = downloadContainer.findViewById(R.id.btn_circle_download);

        // The tag key is reused by the listener methods: a later controller built on the same
        // container overwrites this tag, so this controller's events no longer match and are
        // ignored.
        this.downloadButton.setTag(com.mobile.auth.R.string.app_name, mGame);
    }

    /**
     * Kotlin default arguments: bit 8 of mask gives the plain StatusViewUpdater, bit 16 no event
     * listener.
     */
    public DownloadButtonController(LinearLayout downloadContainer, Game mGame, PageTrack pageTrack,
                                    StatusViewUpdater onButtonStatusChanged,
                                    Function1<? super DownloadButtonState, Unit> eventListener, int mask, Object marker) {
        // The marker argument is not read; only bits 8 and 16 of the mask change the arguments, so
        // for example a mask of 24 gives a new StatusViewUpdater and a null listener.
        this(downloadContainer, mGame, pageTrack, (mask & 8) != 0 ? new StatusViewUpdater() : onButtonStatusChanged,
                (mask & 16) != 0 ? null : eventListener);
    }

    /** Kotlin callers' form with both defaults: the plain StatusViewUpdater, no event listener. */
    public DownloadButtonController(LinearLayout downloadContainer, Game mGame, PageTrack pageTrack) {
        this(downloadContainer, mGame, pageTrack, new StatusViewUpdater(), null);
    }

    @Override
    public void onStatusChanged(@NonNull DownloadStatus status) {
        // 防止分发给其他holder对应的controller
        if (!Objects.equals(downloadButton.getTag(com.mobile.auth.R.string.app_name), game)) {
            // The tag comparison uses Game equality, so a recycled container now showing an equal
            // Game still accepts the event.
            return;
        }

        // Each case sets visibility on all three views before updating the state, so leftovers
        // from an earlier status never stay on screen.
        switch (status) {
            case QUEUED:
            case PAUSED:
                grayButton.setVisibility(View.GONE);
                circleButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                if (status == DownloadStatus.PAUSED) {
                    buttonStatusListener.updateStatus(new DownloadButtonState.ProgressButtonInstallState(downloadButton));
                } else {
                    buttonStatusListener.updateStatus(new DownloadButtonState.ProgressButtonUpdateState(downloadButton));
                }
                // The lambda captures the status, which onResumeClick uses to choose the state it
                // reports to the event listener.
                downloadButton.setOnClickListener(v -> onResumeClick(status, this, v));
                break;
            case DOWNLOADING:
                grayButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                circleButton.setVisibility(View.VISIBLE);
                buttonStatusListener.updateStatus(new DownloadButtonState.CircleProgressButtonState(circleButton));
                circleButton.setOnClickListener(v -> onPauseClick(this, v));
                break;
            case DOWNLOADED:
                // Remembered here so the INSTALLED branch can tell a download finished by this
                // controller from a game that was already installed.
                isDownloaded = true;
                grayButton.setVisibility(View.GONE);
                circleButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                buttonStatusListener.updateStatus(new DownloadButtonState.ProgressButtonOpenState(downloadButton));
                // 1000 is the value this class uses for a full ProgressView, matching the 10x
                // scaling in onProgressChanged.
                downloadButton.setProgress(1000);
                downloadButton.setOnClickListener(v -> onInstallClick(this, v));
                break;
            case INSTALLED:
                grayButton.setVisibility(View.GONE);
                circleButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                buttonStatusListener.updateStatus(new DownloadButtonState.ProgressButtonDownloadState(downloadButton));
                downloadButton.setProgress(0);
                downloadButton.setOnClickListener(v -> onOpenClick(this, v));
                if (isDownloaded) {
                    Analytics.getInstance().trackEvent(
                            "app_download",
                            "trigger_type", "手动安装完成",
                            "game_id", game.getId(),
                            "game_name", game.getName());
                }
                break;
            case WAITINGWIFI:
                grayButton.setVisibility(View.GONE);
                circleButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                buttonStatusListener.updateStatus(new DownloadButtonState.ProgressButtonInstallState(downloadButton));
                downloadButton.setOnClickListener(v -> onWaitingWifiClick(this, v));
                break;
            case UPDATABLE:
                grayButton.setVisibility(View.GONE);
                circleButton.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                buttonStatusListener.updateStatus(new DownloadButtonState.ProgressButtonRetryState(downloadButton));
                downloadButton.setProgress(1000);
                downloadButton.setOnClickListener(v -> onUpdateClick(this, v));
                break;
            // UNKNOWN covers games with no local download record; the server-side download status
            // string picks between reservation, H5, downloadable and failed layouts, checked in
            // that order.
            case UNKNOWN:
                if (Objects.equals("reservation", game.getDownloadStatus())) {
                    // 游戏预约的状态，待上线
                    if (ReservationManager.INSTANCE.isReserved(game.getId())) {
                        downloadButton.setVisibility(View.GONE);
                        circleButton.setVisibility(View.GONE);
                        grayButton.setVisibility(View.VISIBLE);
                        buttonStatusListener.updateStatus(new DownloadButtonState.TextButtonWaitingState(grayButton));
                    } else {
                        // 游戏预约按钮
                        final BooleanRef isSubscribed = new BooleanRef();
                        downloadButton.setVisibility(View.GONE);
                        circleButton.setVisibility(View.GONE);
                        grayButton.setVisibility(View.VISIBLE);
                        buttonStatusListener.updateStatus(new DownloadButtonState.TextButtonDisabledState(grayButton));
                        grayButton.setOnClickListener(v -> onReserveClick(this, isSubscribed, v));
                    }
                } else if (Objects.equals("h5", game.getDownloadStatus()) && !game.getH5Url().isEmpty()) {
                    // 获取横竖屏接口
                    ApiClient.INSTANCE.getSdkService().getGame(game.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new JsonObserver() {
                                @Override
                                public void handleJson(JSONObject jsonObject) {
                                    game.setOrientation(jsonObject.optString("h5_display"));
                                }
                            });
                    // H5游戏
                    downloadButton.setVisibility(View.GONE);
                    circleButton.setVisibility(View.GONE);
                    grayButton.setVisibility(View.VISIBLE);
                    buttonStatusListener.updateStatus(new DownloadButtonState.TextButtonPausedState(grayButton));
                    grayButton.setOnClickListener(v -> onH5Click(this, v));
                } else if (!Objects.equals(game.getDownloadStatus(), "off") &&
                        game.getApk() != null && game.getApk().getUrl().length() != 0 &&
                        // 没有地址的h5游戏按失败处理
                        !(Objects.equals("h5", game.getDownloadStatus())
                                && (game.getH5Url() == null || game.getH5Url().length() == 0))) {
                    // 首次进行下载
                    if (pageTrack != null && pageTrack.getCurrentPage() != null
                            && StringsKt.contains(pageTrack.getCurrentPage(), "限时任务", false)) {
                        // 保存missionId
                        SpHelper.saveMissionId(game.getId(), game.getMissionId());
                    }

                    grayButton.setVisibility(View.GONE);
                    circleButton.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.VISIBLE);
                    if (Objects.equals("demo_download", game.getDownloadStatus())) {
                        buttonStatusListener.updateStatus(new DownloadButtonState.ProgressButtonPlayState(downloadButton));
                    } else {
                        buttonStatusListener.updateStatus(new DownloadButtonState.ProgressButtonIdleState(downloadButton));
                    }
                    downloadButton.setProgress(1000);
                    // The apk null check in this branch's condition is what lets onDownloadClick
                    // read the apk size without checking it again.
                    downloadButton.setOnClickListener(v -> onDownloadClick(this, v));
                } else {
                    downloadButton.setVisibility(View.GONE);
                    circleButton.setVisibility(View.GONE);
                    // 历史版本页面不显示失败按钮
                    if (Objects.equals(pageTrack != null ? pageTrack.getCurrentPage() : null, grayButton.getContext().getString(R.string.history_version))) {
                        grayButton.setVisibility(View.GONE);
                    } else {
                        grayButton.setVisibility(View.VISIBLE);
                        buttonStatusListener.updateStatus(new DownloadButtonState.TextButtonFailedState(grayButton));
                    }
                }
            // The UNKNOWN case has no break and falls into this empty default, which changes
            // nothing.
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(float progress) {
        // 防止分发给其他holder对应的controller
        if (!Objects.equals(downloadButton.getTag(com.mobile.auth.R.string.app_name), game)) {
            return;
        }

        // The float is scaled by 10 and truncated for the ProgressView, so 42.57 becomes 425 out
        // of the 1000 used as full elsewhere, while the circle view takes the float unchanged.
        downloadButton.setProgress((int) (10 * progress));
        circleButton.setProgress(progress);
    }

    @Override
    public void onSpeedChanged(float speed) {

    }

    @Override
    public void onLastModifiedChanged(long lastModified) {

    }

    /**
     * Bound for UPDATABLE; marks the game as an update before starting the download, and the
     * permission result is passed to downloadGame as-is.
     */
    private static final void onUpdateClick(DownloadButtonController controller, View view) {
        // 更新按钮点击回调
        if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.ProgressButtonRetryState(controller.downloadButton));
        }
        PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
        Context context = controller.downloadButton.getContext();
        permissionChecker.checkPermission(context, new PermissionChecker.PermissionCallback() {
            @Override
            public void onResult(boolean checked) {
                EventTracker.track("download_button_click", "更新", controller.game.getName());
                String currentPage;
                // A missing page track or page name is logged as "(unknown)".
                if (controller.pageTrack == null || (currentPage = controller.pageTrack.getCurrentPage()) == null) {
                    currentPage = "(unknown)";
                }
                String[] params = new String[]{
                    "游戏",
                    controller.game.getName(),
                    "页面",
                    currentPage
                };
                EventTracker.track("update_game_click", params);
                controller.game.setUpdate(true);
                DownloadManager.INSTANCE.downloadGame(controller.game, controller.pageTrack, checked);
            }
        });
    }

    /**
     * The listener and its analytics run on every click, but the login check and the subscribed
     * flag decide whether anything is posted; logged-out users are sent to the login screen
     * instead.
     */
    private static final void onReserveClick(DownloadButtonController controller, BooleanRef isSubscribed, View view) {
        // 预约按钮
        if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.TextButtonDisabledState(controller.grayButton));
        }
        if (UserManager.INSTANCE.isLoggedIn()) {
            if (isSubscribed.element) {
                return;
            }
            Analytics analytics = Analytics.getInstance();
            // The event id is the MD5 of the game id with the current milliseconds appended as
            // text, so id "12" at time 1000 hashes "121000" and repeat clicks get different ids.
            String eventId = Md5Util.md5(controller.game.getId() + System.currentTimeMillis());
            String gameId = controller.game.getId();
            String trackPath;
            if (controller.pageTrack == null || (trackPath = controller.pageTrack.getPath()) == null) {
                trackPath = "(unknown)";
            }
            Apk apk = controller.game.getApk();
            analytics.trackGameEvent("appointment", eventId, gameId, trackPath, apk != null ? apk.getPackageName() : null);
            EventTracker.track("download_button_click", "预约", controller.game.getName());
            Map<String, String> map = new HashMap<>();
            map.put("game_id", controller.game.getId());
            String version = PackageUtils.getVersionName(controller.grayButton.getContext());
            map.put("version", version);
            // The body is a JSON object with two string fields, game_id and version, the app's own
            // version name.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
            ApiService apiService = CommonExtensionsKt.getApiService();
            // Subscribed on an IO thread with results delivered on the main thread, since both
            // handlers touch views and show UI.
            apiService.postGameReservation(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((r) -> onReserveSuccess(isSubscribed, controller, r), (e) -> onReserveError(e));
        } else {
            ToastUtils.show("请先登录");
            AppIntents.navigateToLogin(controller.grayButton.getContext());
        }
    }

    /**
     * Sets the flag first so a click during the dialog is ignored, records the reservation
     * locally, then pushes UNKNOWN for the game through DownloadManager; the dialog's confirm
     * button opens the reserved games list.
     */
    private static final void onReserveSuccess(BooleanRef isSubscribed, DownloadButtonController controller, ResponseBody it) {
        isSubscribed.element = true;
        ReservationManager.INSTANCE.addReservation(controller.game);
        DownloadManager.INSTANCE.updateStatus(controller.game.getId(), DownloadStatus.UNKNOWN);
        Context context = controller.grayButton.getContext();
        DialogHelper.showMessageDialog(context, "预约成功", "游戏上线时你将收到消息提醒，你也可以随时前往 『我的游戏』 查看已预约的游戏记录", "前往查看", "关闭", new DialogHelper.ConfirmListener() {
            @Override
            public void onConfirm() {
                AppIntents.openReservedGames(controller.grayButton.getContext(), "reserved");
            }
        }, null);
    }

    /**
     * On failure the flag stays false, so the user can tap again to retry.
     */
    private static final void onReserveError(Throwable it) {
        it.printStackTrace();
        ToastUtils.show("预约失败");
    }

    /**
     * Bound for H5 games; "sdk" games require login and get game parameters appended to the URL,
     * while other methods open the stored URL unchanged.
     */
    private static final void onH5Click(DownloadButtonController controller, View view) {
        // 外链按钮
        if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.TextButtonPausedState(controller.grayButton));
        }

        String currentPage;
        if (controller.pageTrack == null || (currentPage = controller.pageTrack.getCurrentPage()) == null) {
            // Unlike the other handlers, a missing page name is logged here as an empty string.
            currentPage = "";
        }
        String[] params = new String[]{"游戏名称", controller.game.getName(), "位置", currentPage};
        EventTracker.track("download_h5_button_click", params);
        if (Objects.equals("sdk", controller.game.getH5Method())) {
            // SDK的要进行登录
            if (!UserManager.INSTANCE.isLoggedIn()) {
                ToastUtils.show("请先登录");
                AppIntents.navigateToLogin(controller.grayButton.getContext());
                return;
            }
        }
        // 点击H5, 请求统计数据
        CommonExtensionsKt.getApiService().recordH5Click().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe((r) -> onSubscribeResult(r), (e) -> onSubscribeError(e));
        if (Objects.equals("sdk", controller.game.getH5Method())) {
            // SDK进行参数补全
            // 补全game_id
            String sdkH5Url;
            // For a URL without "?", id 7 yields "...?game_id=7"; with "?" but no "game_id" text
            // anywhere, "&game_id=7" is appended; with "game_id" already present the URL is kept.
            if (StringsKt.contains(controller.game.getH5Url(), "?", false)) {
                // 已经存在参数列表
                if (StringsKt.contains(controller.game.getH5Url(), "game_id", false)) {
                    sdkH5Url = controller.game.getH5Url();
                } else {
                    sdkH5Url = controller.game.getH5Url() + "&game_id=" + controller.game.getId();
                }
            } else {
                // 不存在参数列表
                sdkH5Url = controller.game.getH5Url() + "?game_id=" + controller.game.getId();
            }
            // Safe to start with "&" because every branch above leaves the URL with a "?" query
            // already present, assuming a stored URL that already held game_id also held "?".
            sdkH5Url = sdkH5Url + "&game_name=" + controller.game.getName() + "&game_icon=" + controller.game.getIcon();
            // 用户已登录，添加token
            UserManager userInstances = UserManager.INSTANCE;
            if (userInstances.isLoggedIn()) {
                sdkH5Url = sdkH5Url + "&access_token=" + userInstances.getLoginInfo().getAccessToken().getValue() + "&refresh_token=" + userInstances.getLoginInfo().getRefreshToken().getValue();
            }
            // 日志中隐藏token
            Log.i("SdkH5", "sdkH5Url = " + sdkH5Url.replaceAll("(access_token|refresh_token)=[^&]*", "$1=***"));
            // Only an orientation value of exactly "horizontal" opens the page in landscape.
            AppIntents.openH5Page(controller.downloadButton.getContext(), sdkH5Url, Objects.equals(controller.game.getOrientation(), "horizontal"));
        } else {
            // 其他H5后台自行补全参数
            AppIntents.openH5Page(controller.downloadButton.getContext(), controller.game.getH5Url(), Objects.equals(controller.game.getOrientation(), "horizontal"));
        }
    }

    /**
     * The views are swapped and the text set to "继续" before the pause is requested, so the button
     * shows as paused at once instead of waiting for the next status event.
     */
    private static final void onPauseClick(DownloadButtonController controller, View view) {
        // 暂停按钮的回调
        if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.CircleProgressButtonState(controller.circleButton));
        }

        EventTracker.track("download_button_click", "暂停", controller.game.getName());
        controller.circleButton.setVisibility(View.GONE);
        controller.downloadButton.setVisibility(View.VISIBLE);
        controller.downloadButton.setText("继续");
        DownloadManager.pause(controller.game.getId());
    }

    /**
     * Bound for DOWNLOADED; installation runs asynchronously inside ApkInstaller, and this
     * controller learns the outcome only through later status events.
     */
    private static final void onInstallClick(DownloadButtonController controller, View view) {
        if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.ProgressButtonOpenState(controller.downloadButton));
        }

        EventTracker.track("download_button_click", "点击安装", controller.game.getName());
        ApkInstaller.INSTANCE.installGameAsync(controller.game);
    }

    /**
     * The captured status only chooses the state reported to the listener; the resume path is the
     * same for QUEUED and PAUSED.
     */
    private static final void onResumeClick(DownloadStatus status, DownloadButtonController controller, View view) {
        if (status == DownloadStatus.PAUSED) {
            if (controller.eventListener != null) {
                controller.eventListener.invoke(new DownloadButtonState.ProgressButtonInstallState(controller.downloadButton));
            }
        } else if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.ProgressButtonUpdateState(controller.downloadButton));
        }

        PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
        Context context = controller.downloadButton.getContext();
        permissionChecker.checkPermission(context, new PermissionChecker.PermissionCallback() {
            @Override
            public void onResult(boolean checked) {
                EventTracker.track("download_button_click", "继续", controller.game.getName());
                // The circle view is shown before downloadGame runs, ahead of the DOWNLOADING
                // status event.
                controller.downloadButton.setVisibility(View.GONE);
                controller.circleButton.setVisibility(View.VISIBLE);
                DownloadManager.INSTANCE.downloadGame(controller.game, controller.pageTrack, checked);
            }
        });
    }

    /**
     * Bound for WAITINGWIFI; the download is restarted only when the permission callback reports
     * false, and a true result leaves the button unchanged.
     */
    private static final void onWaitingWifiClick(DownloadButtonController controller, View view) {
        if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.ProgressButtonInstallState(controller.downloadButton));
        }

        PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
        Context context = controller.downloadButton.getContext();
        permissionChecker.checkPermission(context, new PermissionChecker.PermissionCallback() {
            @Override
            public void onResult(boolean checked) {
                EventTracker.track("download_button_click", "继续", controller.game.getName());
                if (!checked) {
                    controller.downloadButton.setVisibility(View.GONE);
                    controller.circleButton.setVisibility(View.VISIBLE);
                    DownloadManager.INSTANCE.downloadGame(controller.game, controller.pageTrack, checked);
                }
            }
        });
    }

    /**
     * The state reported to the listener follows the same "demo_download" test that
     * onStatusChanged used when choosing the idle or play state.
     */
    private static final void onDownloadClick(DownloadButtonController controller, View view) {
        if (Objects.equals("demo_download", controller.game.getDownloadStatus())) {
            if (controller.eventListener != null) {
                controller.eventListener.invoke(new DownloadButtonState.ProgressButtonPlayState(controller.downloadButton));
            }
        } else if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.ProgressButtonIdleState(controller.downloadButton));
        }

        // The apk size is checked in megabytes against the storage StorageHelper returns; without
        // enough space only a toast is shown and no permission request or download starts.
        if (StorageChecker.hasEnoughSpace(StorageHelper.getStorage(), controller.game.getApk().getSize(), StorageUnit.MB)) {
            PermissionChecker permissionChecker = PermissionChecker.INSTANCE;
            Context context = controller.downloadButton.getContext();
            permissionChecker.checkPermission(context, new PermissionChecker.PermissionCallback() {
                @Override
                public void onResult(boolean checked) {
                    EventTracker.track("download_button_click", "下载", controller.game.getName());
                    String currentPage;
                    if (controller.pageTrack == null || (currentPage = controller.pageTrack.getCurrentPage()) == null) {
                        currentPage = "(unknown)";
                    }
                    EventTracker.track("download_location_event", currentPage, controller.game.getName());
                    String[] params = new String[]{controller.game.getName(), currentPage};
                    EventTracker.track("download_statistics_by_game", params);
                    // The download starts before the views change, and the circle restarts at zero
                    // so a value left from another game does not show.
                    DownloadManager.INSTANCE.downloadGame(controller.game, controller.pageTrack, checked);
                    controller.downloadButton.setVisibility(View.GONE);
                    controller.circleButton.setVisibility(View.VISIBLE);
                    controller.circleButton.setProgress(0.0F);
                }
            });
        } else {
            ToastUtils.show(CommonExtensionsKt.getAppString(R.string.common_toast_storage_space_full));
        }

    }

    /**
     * Bound for INSTALLED; the name installApk is used here to launch the installed game rather
     * than to install it.
     */
    private static final void onOpenClick(DownloadButtonController controller, View view) {
        if (controller.eventListener != null) {
            controller.eventListener.invoke(new DownloadButtonState.ProgressButtonDownloadState(controller.downloadButton));
        }

        EventTracker.track("download_button_click", "启动", controller.game.getName());
        ApkOpener.INSTANCE.installApk(controller.game);
    }

    /**
     * Empty result handler for the H5 click record request in onH5Click.
     */
    private static final void onSubscribeResult(ResponseBody it) {
    }

    /**
     * Empty error handler, so a failed H5 click record is ignored without a message.
     */
    private static final void onSubscribeError(Throwable it) {
    }
}
