/*
 * Binds one game into a card row that always carries a Jzvd video player, with a poster taken from
 * the game's video. The video is tagged with the game's id and name before setup. A single
 * settings watcher unmutes the player when its callback reports a volume, and the watcher is
 * stopped on the fragment's ON_DESTROY. Playback events go to a nested listener, which records the
 * playing state on GameDetailFragment and stores the volume in a companion field. The row's
 * rounded background, padding and margin depend on its position in the group.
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
import app.binding.LanneliaGameVideoBinding
import app.model.Game
import cn.jzvd.JZMediaExo
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import cn.jzvd.SimpleOnVideoStatusChangeListener
import cn.jzvd.setListener
import cn.jzvd.setSoundIconNotMute
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.media.setUpVideo
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment

class LanneliaVideoGameHolder(private val binding: LanneliaGameVideoBinding) : RecyclerView.ViewHolder(binding.root),
  LifecycleObserver {
  /**
   * The same 16:9 rule, with 56dp subtracted from the width. For example, 1080px with 56dp = 168px
   * gives 912 * 9 / 16 = 513.
   */
  private val videoHeight: Int =
    (DensityUtils.getScreenWidth(App.getInstance()) - DensityUtils.dpToPx(56f)) * 9 / 16
  private var orientationHelper: SystemSettingsWatcher? = null

  private fun onCardClick(game: Game, pageTrack: PageTrack, view: View) {
    Jzvd.releaseAllVideos()
    AppIntents.startGameDetail(view.context, game.id, pageTrack)
  }

  fun bind(fragment: Fragment, game: Game, isFirst: Boolean, isLast: Boolean, pageTrack: PageTrack, volume: Int) {
    fragment.lifecycle.addObserver(this)
    binding.apply {
      cardView.updateLayoutParams<ViewGroup.LayoutParams> {
        height = videoHeight
      }
      // The selected state is only set when it is still false.
      if (!titleView.isSelected) {
        titleView.isSelected = true
      }
      info = game
      root.setOnClickListener {
        onCardClick(game, pageTrack, it)
      }
      // firstOrNull() yields null if the tag list is empty or null.
      discountTag.bindTag(game.discountTags?.firstOrNull())
      Jzvd.setVideoImageDisplayType(1)
      val video = game.video
      ImageLoader.loadImageIfNotEmpty(root.context, video?.poster, videoPlayer.posterImageView)
      videoPlayer.apply {
        // Fills the video's game id from the game only when it is missing or blank, so an existing
        // id is kept.
        if (video?.gameId.isNullOrBlank()) {
          video?.gameId = game.id
        }
        video?.gameName = game.name
        setUpVideo(this, video)
        if (video?.isPaused == true) {
          Jzvd.releaseAllVideos()
        }
        setListener(VideoStatusListener(game, volume))
        if (orientationHelper == null) {
          // Inside apply, this is videoPlayer. The lambda's volume parameter shadows the one
          // passed to bind.
          orientationHelper = SystemSettingsWatcher(context) { volume ->
            applyMuteVolume(this, volume)
          }
          orientationHelper?.start()
        }
      }
      root.apply {
        setBackgroundResource(when {
          isFirst && isLast -> R.drawable.bg_ffffff_corner_12dp
          isFirst -> R.drawable.bg_ffffff_top_corner_12dp
          isLast -> R.drawable.bg_ffffff_bottom_corner_12dp
          else -> R.color.color_ffffff
        })
        updatePadding(top = if (isFirst) dpToPx(12) else 0, bottom = if (isLast) dpToPx(12) else dpToPx(10))
        updateLayoutParams<ViewGroup.MarginLayoutParams> {
          this.topMargin = if (isFirst) dpToPx(12) else 0
        }
      }
    }
  }

  /**
   * Acts only while JZMediaExo.isMute is set. It applies the volume to both channels, then clears
   * the flag and updates the sound icon.
   */
  private fun applyMuteVolume(std: JzvdStd, volume: Int) {
    if (JZMediaExo.isMute) {
      std.apply {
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

  /**
   * A nested class, so it holds only the game and volume and not the holder.
   */
  private class VideoStatusListener(private val game: Game, private val volume: Int) : SimpleOnVideoStatusChangeListener() {
    override fun onVideoPause() {
      GameDetailFragment.setVideoPlaying(false)
    }

    override fun onVideoPlaying(isPlaying: Boolean) {
      game.video?.isPaused = false
      GameDetailFragment.setVideoPlaying(true)
      // Resolves to the enclosing companion's setVolume.
      setVolume(volume)
    }
  }

  /**
   * One volume value is shared by every holder of both classes. It starts at -1 until a video
   * first starts playing.
   */
  companion object {
    private var volume: Int = -1

    fun setVolume(volume: Int) {
      this.volume = volume
    }
  }
}
