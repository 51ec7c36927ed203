/*
 * Binds one topic into a big-image card row. If the topic's video has no URL, the card shows the
 * topic's horizontal icon. Otherwise it sets up a Jzvd player with a poster and a status listener.
 * bind registers the holder as an observer of the fragment's lifecycle, so unRegister runs on
 * ON_DESTROY and stops the settings watcher that the first video bind starts. The watcher's
 * callback passes a volume to applyMuteVolume, which unmutes the player. The isFirst and isLast
 * flags choose the row's background, padding and top margin.
 */
package com.gh.zqzs.view.game.lannelia.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.ImageLoader
import app.util2.SystemSettingsWatcher
import app.util2.dpToPx
import app.binding.BigImageGameItemBinding
import app.model.Topic
import cn.jzvd.JZMediaExo
import cn.jzvd.Jzvd
import cn.jzvd.SimpleOnVideoStatusChangeListener
import cn.jzvd.setListener
import cn.jzvd.setSoundIconNotMute
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.media.setUpVideo
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment

class LanneliaBigImageGameHolder(private val binding: BigImageGameItemBinding) : RecyclerView.ViewHolder(binding.root),
  LifecycleObserver {

  /**
   * Pixel height for a 16:9 cover: screen width minus 32dp, times 9/16 with integer division. For
   * example, 1080px with 32dp = 96px gives 984 * 9 / 16 = 553.
   */
  private val videoHeight: Int =
    (DensityUtils.getScreenWidth(App.getInstance()) - DensityUtils.dpToPx(32f)) * 9 / 16
  private var orientationHelper: SystemSettingsWatcher? = null

  /**
   * Releases every Jzvd player before opening the detail page. A null topic still opens it, and
   * the track segment then reads "null" where the topic name goes.
   */
  private fun onCardClick(binding: BigImageGameItemBinding, topic: Topic?, pageTrack: PageTrack, pageName: String, view: View) {
    Jzvd.releaseAllVideos()
    AppIntents.startGameDetail(binding.root.context, topic?.topicId, pageTrack.append("$pageName-游戏大图[${topic?.topicName}]"))
  }

  fun bind(fragment: Fragment, topic: Topic?, isFirst: Boolean, isLast: Boolean, pageTrack: PageTrack, pageName: String, volume: Int) {
    // Re-adding an observer that is already registered does nothing in LifecycleRegistry, so
    // repeated binds register the holder only once.
    fragment.lifecycle.addObserver(this)
    binding.apply {
      coverCard.updateLayoutParams<ViewGroup.LayoutParams> {
        height = videoHeight
      }
      item = topic
      // A null or empty tag list binds no tag.
      discountTag.bindTag(topic?.discountTags?.firstOrNull())
      root.setOnClickListener {
        onCardClick(binding, topic, pageTrack ,pageName, it)
      }
      val video = topic?.video
      // This is also true when the topic or its video is null, so those cases fall back to the
      // static icon.
      if (video?.url.isNullOrBlank()) {
        ImageLoader.loadImageIfNotEmpty(root.context, topic?.horizontalIcon, coverImage)
      } else {
        ImageLoader.loadImageIfNotEmpty(root.context, video?.poster, videoPlayer.posterImageView)
        videoPlayer.apply {
          video?.gameName = topic?.topicName
          setUpVideo(this, video)
          // A video flagged as paused is released right after setup, so the row shows its poster
          // instead of resuming. onVideoPlaying clears the flag again.
          if (video?.isPaused == true) {
            Jzvd.releaseAllVideos()
          }
          setListener(object : SimpleOnVideoStatusChangeListener() {
            override fun onVideoPause() {
              GameDetailFragment.setVideoPlaying(false)
            }

            override fun onVideoPlaying(isPlaying: Boolean) {
              topic?.video?.isPaused = false
              GameDetailFragment.setVideoPlaying(true)
              // Writes the volume into the shared companion field of LanneliaVideoGameHolder.
              LanneliaVideoGameHolder.setVolume(volume)
            }
          })
        }
        Jzvd.setVideoImageDisplayType(1)
        // Only the first video bind creates a watcher, so a reused holder keeps a single one.
        if (orientationHelper == null) {
          orientationHelper = SystemSettingsWatcher(binding.root.context) { volume ->
            applyMuteVolume(binding, volume)
          }.apply {
            start()
          }
        }
      }
      root.apply {
        // The combined case must come first. A lone row (first and last) gets all corners rounded,
        // and a middle row gets a plain white color.
        setBackgroundResource(when {
          isFirst && isLast -> R.drawable.bg_ffffff_corner_12dp
          isFirst -> R.drawable.bg_ffffff_top_corner_12dp
          isLast -> R.drawable.bg_ffffff_bottom_corner_12dp
          else -> R.color.color_ffffff
        })
        // For example, a middle row gets top 0 and bottom 10dp, and a last row gets bottom 12dp.
        updatePadding(top = if (isFirst) dpToPx(12) else 0, bottom = if (isLast) dpToPx(12) else dpToPx(10))
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
          this.topMargin = if (isFirst) dpToPx(12) else 0
        }
      }
    }
  }

  /**
   * Does nothing unless the player is globally muted. Otherwise it sets both channels to the given
   * volume, clears the mute flag and shows the unmuted icon.
   */
  private fun applyMuteVolume(binding: BigImageGameItemBinding, volume: Int) {
    if (JZMediaExo.isMute) {
      binding.videoPlayer.apply {
        mediaInterface?.setVolume(volume.toFloat(), volume.toFloat())
        JZMediaExo.isMute = false
        setSoundIconNotMute()
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun unRegister() {
    orientationHelper?.stop()
  }
}
