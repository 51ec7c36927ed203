/*
 * Unmutes a big-image card's player once, when the settings watcher reports an int. It passes that
 * value as both channel volumes. The class is built as a Kotlin Function1 so the watcher can call
 * it.
 */
package com.gh.zqzs.view.game.holder;

import kotlin.jvm.internal.Lambda;

import cn.jzvd.JZMediaExo;
import cn.jzvd.JZMediaInterface;

import kotlin.Unit;

import app.binding.GameVideoItemBinding;

final class BigImageMuteAction extends Lambda implements kotlin.jvm.functions.Function1 {
    final GameVideoItemBinding binding;

    @Override
    public Object invoke(Object o) {
        applyVolume(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void applyVolume(int orientation) {
        Boolean isMute = JZMediaExo.isMute;
        // JZMediaExo.isMute is static and shared by every player. After it is cleared here, later
        // calls from any card do nothing until it is set again.
        if (isMute) {
            JZMediaInterface mediaInterface = binding.videoPlayer.mediaInterface;
            if (mediaInterface != null) {
                float volume = orientation;
                mediaInterface.setVolume(volume, volume);
            }
            JZMediaExo.isMute = Boolean.FALSE;
            cn.jzvd.JzvdStdKt.setSoundIconNotMute(binding.videoPlayer);
        }
    }

    BigImageMuteAction(GameVideoItemBinding binding) {
        super(1);
        this.binding = binding;
    }
}
