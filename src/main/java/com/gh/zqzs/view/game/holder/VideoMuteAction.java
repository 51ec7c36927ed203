/*
 * Unmutes a list card's player once, when the settings watcher reports an int. It passes that
 * value as both channel volumes. The class is built as a Kotlin Function1 so the watcher can call
 * it.
 */
package com.gh.zqzs.view.game.holder;

import kotlin.jvm.internal.Lambda;

import cn.jzvd.JZMediaExo;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JzvdStd;

import kotlin.Unit;

final class VideoMuteAction extends Lambda implements kotlin.jvm.functions.Function1 {
    final JzvdStd videoPlayer;

    @Override
    public Object invoke(Object o) {
        applyVolume(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void applyVolume(int orientation) {
        Boolean isMute = JZMediaExo.isMute;
        // The static mute flag is shared by every player. Clearing it here makes later calls from
        // any card do nothing until it is set again.
        if (isMute) {
            JZMediaInterface mediaInterface = videoPlayer.mediaInterface;
            if (mediaInterface != null) {
                float volume = orientation;
                mediaInterface.setVolume(volume, volume);
            }
            JZMediaExo.isMute = Boolean.FALSE;
            cn.jzvd.JzvdStdKt.setSoundIconNotMute(videoPlayer);
        }
    }

    VideoMuteAction(JzvdStd videoPlayer) {
        super(1);
        this.videoPlayer = videoPlayer;
    }
}
