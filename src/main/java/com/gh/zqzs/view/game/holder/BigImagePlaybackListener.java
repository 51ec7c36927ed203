/*
 * Keeps shared playback state in step with a big-image card's video. Pausing clears the detail
 * page's playing flag. Playing marks the topic's video unpaused, sets that flag and records the
 * card's list position in VideoGameHolder.
 */
package com.gh.zqzs.view.game.holder;

import cn.jzvd.SimpleOnVideoStatusChangeListener;

import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;

import app.model.Topic;

public final class BigImagePlaybackListener extends SimpleOnVideoStatusChangeListener {
    final Topic topic;
    final int position;

    BigImagePlaybackListener(Topic topic, int position) {
        super();
        this.topic = topic;
        this.position = position;
    }

    @Override
    public void onVideoPause() {
        GameDetailFragment.Companion.setVideoPlaying(false);
    }

    @Override
    public void onVideoPlaying(boolean fullScreen) {
        topic.getVideo().setPaused(false);
        GameDetailFragment.Companion.setVideoPlaying(true);
        VideoGameHolder.Companion.setPlayingPosition(position);
    }
}
