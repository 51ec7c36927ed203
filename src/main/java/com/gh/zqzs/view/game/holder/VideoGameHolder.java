/*
 * Binds one Game into a list card that always carries a Jzvd player sized to a 16:9 cover. Each
 * bind fills the video's game id and name from the game before setting up the player, then
 * attaches a playback listener for the card's position. A settings watcher that can unmute the
 * player is started once per holder. The static playingPosition is shared with the big-image
 * card's listener, and the fragment's ON_DESTROY stops the watcher.
 */
package com.gh.zqzs.view.game.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.gh.zqzs.App;
import com.gh.zqzs.common.util.media.JzvdExtensionsKt;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import app.binding.VideoGameBinding;
import app.model.Game;
import app.model.GameVideo;
import app.util2.AppIntents;
import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util2.SystemSettingsWatcher;

import kotlin.collections.CollectionsKt;

public final class VideoGameHolder extends RecyclerView.ViewHolder implements LifecycleObserver {
    public static final Companion Companion = new Companion();
    /**
     * Position of the card whose video last started playing, written by both playback listeners.
     * It stays -1 until any video has played.
     */
    public static int playingPosition = -1;
    private SystemSettingsWatcher orientationListener;
    private final VideoGameBinding binding;
    private final int coverHeight;

    public VideoGameHolder(VideoGameBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Same sizing as the big-image card: (1080 - 96) * 9 / 16 = 553 px on a 1080px screen at
        // 3x density.
        coverHeight = (DensityUtils.getScreenWidth(App.Companion.getApp()) - DensityUtils.dp2px(32.0F)) * 9 / 16;
    }

    /**
     * game must not be null, because its tags, id and video are read without a check. Its video
     * may be null, and every use of the video is checked.
     */
    public final void bind(Fragment fragment, Game game, PageTrack pageTrack, int position) {
        fragment.getLifecycle().addObserver(this);
        VideoGameBinding binding = this.binding;
        FrameLayout cardView = binding.cardView;
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.height = coverHeight;
        cardView.setLayoutParams(layoutParams);
        // Sets the selected state only when it is not already set, so a rebind does not set it
        // again.
        if (!binding.selectedView.isSelected()) {
            binding.selectedView.setSelected(true);
        }
        binding.setGame(game);
        // Releases all players first, so the list video stops once the detail page opens.
        binding.getRoot().setOnClickListener(view -> {
            Jzvd.releaseAllVideos();
            AppIntents.openGameDetail(view.getContext(), game.getId(), pageTrack);
        });
        ArrayList<Tag> tags = game.getDiscountTags();
        binding.tagView.bindTag(tags != null ? (Tag) CollectionsKt.firstOrNull(tags) : null);
        Jzvd.setVideoImageDisplayType(1);
        GameVideo coverVideo = game.getVideo();
        ImageLoader.loadImageIfNotEmpty(binding.getRoot().getContext(), coverVideo != null ? coverVideo.getPoster() : null,
                binding.videoPlayer.posterImageView);
        JzvdStd videoPlayer = binding.videoPlayer;
        GameVideo idVideo = game.getVideo();
        // A video whose game id is null or fails the StringsKt.k check is given the game's id before
        // setup. Its game name is filled in next.
        String videoGameId = idVideo != null ? idVideo.getGameId() : null;
        if (videoGameId == null || StringsKt.isBlank(videoGameId)) {
            GameVideo video = game.getVideo();
            if (video != null) {
                video.setGameId(game.getId());
            }
        }
        GameVideo namedVideo = game.getVideo();
        if (namedVideo != null) {
            namedVideo.setGameName(game.getName());
        }
        JzvdExtensionsKt.setUpVideo(videoPlayer, game.getVideo());
        GameVideo pausedVideo = game.getVideo();
        // A video already marked paused is set up, then every player is released so it does not
        // resume after a rebind.
        if (pausedVideo != null && pausedVideo.isPaused()) {
            Jzvd.releaseAllVideos();
        }
        cn.jzvd.JzvdStdKt.setListener(videoPlayer, new VideoPlaybackListener(game, position));
        // Only the first bind starts a watcher. Its action keeps the player from that bind, which
        // is always the same view because the binding field is final.
        if (orientationListener == null) {
            Context context = videoPlayer.getContext();
            orientationListener = new SystemSettingsWatcher(context, new VideoMuteAction(videoPlayer));
            orientationListener.start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void unRegister() {
        SystemSettingsWatcher orientationListener = this.orientationListener;
        if (orientationListener != null) {
            orientationListener.stop();
        }
    }

    /**
     * Static accessors in the shape of a Kotlin companion object. Both playback listeners write
     * the position through setPlayingPosition.
     */
    public static final class Companion {
        private Companion() {}

        public final int getPlayingPosition() {
            return playingPosition;
        }

        public final void setPlayingPosition(int position) {
            playingPosition = position;
        }
    }
}
