/*
 * Turns download and install events from the download event bus into game_download_and_install
 * analytics events. It also reports an install-prompt success when an installed game matches the
 * id set through setPendingGameId. init starts the download monitor and then subscribes
 * trackDownloadState on an io thread. pendingGameId is the only shared state: callers write it and
 * that thread reads it.
 */
package app.analytics;

import android.annotation.SuppressLint;

import com.gh.zqzs.App;

import app.download3.DownloadEvents;
import downloadevents.DownloadMonitor;
import app.download3.EventBus;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.MapsKt;

import tracking.TrackingPages;

import app.util2.Analytics;

/**
 * 下载埋点追踪器
 */
public final class DownloadTracker {
    /**
     * Game id that the install prompt is waiting for. This class never clears it, so it keeps
     * matching until it is overwritten.
     */
    private static String pendingGameId = "";
    public static final DownloadTracker instance = new DownloadTracker();

    private DownloadTracker() {
    }

    /**
     * Progress events are skipped. Every other state is mapped to a Chinese label, and any subtype
     * not listed gets an empty label.
     */
    private static final void trackDownloadState(DownloadEvents status) {
        if (status instanceof DownloadEvents.Progress) {
            return;
        }

        // This local shadows the static instance field, so the calls below go to TrackingPages.
        TrackingPages instance = TrackingPages.INSTANCE;
        String downloadType;

        if (status instanceof DownloadEvents.Started) {
            downloadType = "开始下载";
        } else if (status instanceof DownloadEvents.Paused) {
            downloadType = "暂停下载";
        } else if (status instanceof DownloadEvents.Resumed) {
            downloadType = "继续下载";
        } else if (status instanceof DownloadEvents.Completed) {
            downloadType = "下载完成";
        } else if (status instanceof DownloadEvents.Installing) {
            downloadType = "安装游戏";
        } else if (status instanceof DownloadEvents.Installed) {
            downloadType = "安装完成";
        } else {
            downloadType = "";
        }

        // Kotlin's map plus lets an entry from getExtraParams replace any of the three base keys
        // that has the same name.
        instance.trackEvent("game_download_and_install", MapsKt.plus(
            MapsKt.mapOf(
                TuplesKt.to("download_type", downloadType),
                TuplesKt.to("game_name", status.getEntity().getGameName()),
                TuplesKt.to("game_id", status.getEntity().getGameId())),
            instance.getExtraParams()
        ));

        //安装完成且与待安装的游戏一致时，上报安装提示浮窗的安装结果
        if (status instanceof DownloadEvents.Installed &&
            Intrinsics.areEqual(status.getEntity().getGameId(), DownloadTracker.pendingGameId)) {
            // One success sends two events: one through Analytics with the click id, and one page
            // event through TrackingPages.
            Analytics.getInstance().logMapEvent("Install_prompt_floating_window_install_click", MapsKt.mapOf(
                TuplesKt.to("click_id", Analytics.getClickId()),
                TuplesKt.to("status", "安装成功"),
                TuplesKt.to("game_id", status.getEntity().getGameId()),
                TuplesKt.to("game_name", status.getEntity().getGameName())
            ));
            instance.trackEvent("installation_prompt_floating_window", MapsKt.plus(
                MapsKt.mapOf(
                    TuplesKt.to("button_click_behavior", "安装成功"),
                    TuplesKt.to("game_id", status.getEntity().getGameId()),
                    TuplesKt.to("game_name", status.getEntity().getGameName())),
                instance.getExtraParams()
            ));
        }
    }

    @SuppressLint("CheckResult")
    public void init(App app) {
        Intrinsics.checkNotNullParameter(app, "app");
        DownloadMonitor.instance.start();
        // Tracking runs on the io scheduler and not on the thread that emits the events.
        EventBus.observe().observeOn(Schedulers.io())
            .subscribe(DownloadTracker::trackDownloadState);
    }

    /**
     * Accepts any non-null id; trackDownloadState compares it with the installed game's id.
     */
    public final void setPendingGameId(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        DownloadTracker.pendingGameId = gameId;
    }
}
