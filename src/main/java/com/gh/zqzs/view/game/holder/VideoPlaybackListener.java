/*
 * Mirrors a video card's playback into shared state. Pause clears the detail page's playing flag.
 * Playing marks the game's video unpaused, sets that flag and stores this card's position for
 * VideoGameHolder.
 */
package com.gh.zqzs.view.game.holder;

import cn.jzvd.SimpleOnVideoStatusChangeListener;

import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

import app.model.Game;
import app.model.GameVideo;

public final class VideoPlaybackListener extends SimpleOnVideoStatusChangeListener {
    final Game game;
    final int position;

    VideoPlaybackListener(Game game, int position) {
        super();
        this.game = game;
        this.position = position;
    }

    @Override
    public void onVideoPause() {
        GameDetailFragment.Companion.setVideoPlaying(false);
    }

    @Override
    public void onVideoPlaying(boolean fullScreen) {
        GameVideo video = game.getVideo();
        // A game without a video skips the unpause, but the flag and position are still updated.
        if (video != null) {
            video.setPaused(false);
        }
        GameDetailFragment.Companion.setVideoPlaying(true);
        VideoGameHolder.Companion.setPlayingPosition(position);
    }
}
