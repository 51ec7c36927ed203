/*
 * Forwards video player events to analytics as video_play events. init installs the VideoEventBus
 * listener and subscribes to its stream on an io thread. Each emission is a pair of a player event
 * and a video. trackVideoOperation maps the event to a Chinese operation label and sends it with
 * the video's game and media fields, plus the shared extra parameters.
 */
package app.analytics;

import android.annotation.SuppressLint;

import com.gh.zqzs.App;
import com.gh.zqzs.common.util.media.VideoEventBus;
import com.gh.zqzs.common.util.media.VideoPlayerEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.GameVideo;

import io.reactivex.schedulers.Schedulers;

import kotlin.collections.MapsKt;

import tracking.TrackingPages;

/**
 * 视频播放埋点追踪器
 */
public final class VideoPlayTracker {

    public static final VideoPlayTracker instance = new VideoPlayTracker();

    private VideoPlayTracker() {
    }

    @SuppressLint("CheckResult")
    public void init(App app) {
        Intrinsics.checkNotNullParameter(app, "app");
        VideoEventBus.INSTANCE.installListener();
        VideoEventBus.getEvents().observeOn(Schedulers.io())
            .subscribe(VideoPlayTracker::trackVideoOperation);
    }

    private static final void trackVideoOperation(Pair<VideoPlayerEvent, GameVideo> event) {
        VideoPlayerEvent op = event.component1();
        GameVideo video = event.component2();

        // This local shadows the static instance field, so trackEvent below goes to TrackingPages.
        TrackingPages instance = TrackingPages.INSTANCE;
        String operation;

        // Each of the eight listed player events has its own label. Any other constant throws
        // NoWhenBranchMatchedException, so a new VideoPlayerEvent value needs a case here before
        // it can be tracked.
        switch (op) {
            case AutoStartPlay: operation = "自动播放"; break;
            case StartPlay: operation = "点击播放"; break;
            case Pause: operation = "暂停播放"; break;
            case PlayEnd: operation = "播放结束"; break;
            case FullscreenStart: operation = "点击全屏"; break;
            case FullscreenClose: operation = "退出全屏"; break;
            case VolumeEnable: operation = "开启声音"; break;
            case VolumeDisable: operation = "关闭声音"; break;
            default: throw new NoWhenBranchMatchedException();
        }

        // Extra parameters are merged last, so any key they share with the video fields replaces
        // that field.
        instance.trackEvent("video_play", MapsKt.plus(
            MapsKt.mapOf(
                TuplesKt.to("video_operation", operation),
                TuplesKt.to("game_name", video.getGameName()),
                TuplesKt.to("game_id", video.getGameId()),
                TuplesKt.to("video_size", video.getSize()),
                TuplesKt.to("video_length", video.getLength()),
                TuplesKt.to("video_id", video.getId())),
            instance.getExtraParams()
        ));
    }
}
