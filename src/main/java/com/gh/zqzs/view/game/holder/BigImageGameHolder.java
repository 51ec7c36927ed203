/*
 * Binds one Topic into a list card whose height is fixed to a 16:9 cover. When the topic carries a
 * non-blank video URL, the card's Jzvd player is set up with a playback listener that records its
 * list position. A settings watcher is also started once per holder; without a video, only the
 * cover image is loaded. The holder observes the fragment's lifecycle, so ON_DESTROY stops that
 * watcher.
 */
package com.gh.zqzs.view.game.holder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.gh.zqzs.App;
import com.gh.zqzs.common.util.media.JzvdExtensionsKt;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import app.binding.GameVideoItemBinding;
import app.model.GameVideo;
import app.model.Topic;
import app.util2.AppIntents;
import app.util2.DensityUtils;
import app.util2.ImageLoader;
import app.util2.SystemSettingsWatcher;

import kotlin.collections.CollectionsKt;

public final class BigImageGameHolder extends RecyclerView.ViewHolder implements LifecycleObserver {
    /**
     * Created on the first bind that has a video and reused by later binds. It is stopped in
     * unRegister.
     */
    private SystemSettingsWatcher orientationListener;
    private final GameVideoItemBinding binding;
    private final int coverHeight;

    public BigImageGameHolder(GameVideoItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Card width is screen width minus 32dp, and the height is 9/16 of that. Multiplying
        // before dividing keeps integer precision. Example: 1080px wide at 3x density gives (1080
        // - 96) * 9 / 16 = 553.
        coverHeight = (DensityUtils.getScreenWidth(App.Companion.getApp()) - DensityUtils.dp2px(32.0F)) * 9 / 16;
    }

    public final void bind(Fragment fragment, Topic topic, PageTrack mPageTrack, String mPageName, int position) {
        fragment.getLifecycle().addObserver(this);
        GameVideoItemBinding binding = this.binding;
        ViewGroup.LayoutParams layoutParams = binding.cardView.getLayoutParams();
        layoutParams.height = coverHeight;
        binding.cardView.setLayoutParams(layoutParams);
        binding.setGame(topic);
        ArrayList<Tag> tags;
        Tag tag;
        // Only the first discount tag is shown. A null topic or null tag list passes null to
        // bindTag.
        if (topic != null && (tags = topic.getDiscountTags()) != null) {
            tag = (Tag) CollectionsKt.firstOrNull(tags);
        } else {
            tag = null;
        }
        binding.tagView.bindTag(tag);
        // Stops every Jzvd player before opening the detail page. With mPageName "home" the track
        // label reads "home-游戏大图[Name]"; a null topic puts the text "null" in the brackets.
        binding.getRoot().setOnClickListener(view -> {
            Jzvd.releaseAllVideos();
            AppIntents.openGameDetail(binding.getRoot().getContext(), topic != null ? topic.getTopicId() : null,
                    mPageTrack.append(mPageName + "-游戏大图[" + (topic != null ? topic.getTopicName() : null) + ']'));
        });
        GameVideo video;
        String videoUrl;
        if (topic != null && (video = topic.getVideo()) != null) {
            videoUrl = video.getUrl();
        } else {
            videoUrl = null;
        }
        //有视频播放视频，没有视频显示大图
        if (videoUrl != null && !StringsKt.isBlank(videoUrl)) {
            // This branch runs only with a non-null topic and video, since videoUrl was read from
            // them, so the unchecked getVideo calls here never return null.
            ImageLoader.loadImageIfNotEmpty(this.binding.getRoot().getContext(), topic.getVideo().getPoster(),
                    binding.videoPlayer.posterImageView);
            Jzvd videoPlayer = binding.videoPlayer;
            topic.getVideo().setGameName(topic.getTopicName());
            JzvdExtensionsKt.setUpVideo(videoPlayer, topic.getVideo());
            // A video already marked paused is still set up, but then every player is released so
            // it does not carry on playing after a rebind.
            if (topic.getVideo().isPaused()) {
                Jzvd.releaseAllVideos();
            }
            cn.jzvd.JzvdStdKt.setListener(videoPlayer, new BigImagePlaybackListener(topic, position));
            // This is a static Jzvd setting, so it applies to every player, not just this card.
            Jzvd.setVideoImageDisplayType(1);
            if (orientationListener == null) {
                Context context = this.binding.getRoot().getContext();
                orientationListener = new SystemSettingsWatcher(context, new BigImageMuteAction(binding));
                orientationListener.start();
            }
        } else {
            ImageLoader.loadImageIfNotEmpty(this.binding.getRoot().getContext(), topic != null ? topic.getImage() : null,
                    binding.ivCover);
        }
    }

    /**
     * Runs when the observed fragment is destroyed. A holder that never bound a video has no
     * watcher to stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void unRegister() {
        SystemSettingsWatcher orientationListener = this.orientationListener;
        if (orientationListener != null) {
            orientationListener.stop();
        }
    }
}
