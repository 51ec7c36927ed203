/*
 * Player state changes that VideoEventBus publishes, each paired with its GameVideo.
 */
package com.gh.zqzs.common.util.media;

public enum VideoPlayerEvent {
    AutoStartPlay,
    StartPlay,
    Pause, PlayEnd,
    FullscreenStart,
    FullscreenClose,
    VolumeEnable,
    VolumeDisable
}
