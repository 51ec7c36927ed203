/*
 * Relays the player library's global status callbacks into VideoEventBus, turning each callback
 * into exactly one VideoPlayerEvent. VideoEventBus.installListener creates the single instance and
 * registers it on the Exo media engine; the constructor is package-private, so only this package
 * can create one.
 */
package com.gh.zqzs.common.util.media;

import cn.jzvd.Jzvd;

public final class GlobalVideoStatusListener implements cn.jzvd.OnGlobalVideoStatusChangeListener {

    GlobalVideoStatusListener() {
    }

    @Override
    public void onFullscreenClose() {
        VideoEventBus.INSTANCE.emit(VideoPlayerEvent.FullscreenClose);
    }

    @Override
    public void onFullscreenStart() {
        VideoEventBus.INSTANCE.emit(VideoPlayerEvent.FullscreenStart);
    }

    @Override
    public void onVideoPause() {
        VideoEventBus.INSTANCE.emit(VideoPlayerEvent.Pause);
    }

    @Override
    public void onVideoPlayEnd() {
        VideoEventBus.INSTANCE.emit(VideoPlayerEvent.PlayEnd);
    }

    @Override
    public void onVideoPlaying(boolean autoStart) {
        // A true autoStart yields AutoStartPlay and a false one yields StartPlay, so subscribers
        // can tell the two kinds of start apart.
        if (autoStart) {
            VideoEventBus.INSTANCE.emit(VideoPlayerEvent.AutoStartPlay);
        } else {
            VideoEventBus.INSTANCE.emit(VideoPlayerEvent.StartPlay);
        }
    }

    @Override
    public void onVolumeDisable() {
        VideoEventBus.INSTANCE.emit(VideoPlayerEvent.VolumeDisable);
    }

    @Override
    public void onVolumeEnable() {
        VideoEventBus.INSTANCE.emit(VideoPlayerEvent.VolumeEnable);
    }
}
