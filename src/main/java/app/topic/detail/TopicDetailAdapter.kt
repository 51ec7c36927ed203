/*
 * Builds the topic detail list. An item that carries a topic becomes a header image, with a title
 * passed up to the fragment and an intro that folds to three lines. Every other item becomes a
 * large game card. A card shows a video player only when the view model's topic has the video show
 * type and the game has a non-blank video URL. Otherwise it shows the game's cover image. The
 * adapter keeps shared state across binds: one settings watcher, made on the first video bind; the
 * play listener the fragment sets; and a single expand flag for the intro text.
 */
package app.topic.detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameDownloadVideoBinding
import app.binding.GameSummaryBinding
import app.download.DownloadButtonController
import app.download.action.AppStatusObserver
import app.model.AppInfo
import app.model.Game
import app.model.IconWallItemList
import app.model.Topic
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.ImageLoader
import app.util2.RouteDispatcher
import app.util2.SystemSettingsWatcher
import cn.jzvd.JZMediaExo
import cn.jzvd.Jzvd
import cn.jzvd.SimpleOnVideoStatusChangeListener
import cn.jzvd.setListener
import cn.jzvd.setSoundIconNotMute
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.util.media.setUpVideo
import com.gh.zqzs.common.widget.CustomPainSizeTextView
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment

class TopicDetailAdapter(
    private val mFragment: TopicDetailFragment,
    private val mViewModel: TopicViewModel,
    private val mPageTrack: PageTrack
) : FooterAdapter<IconWallItemList>() {
    companion object {
        const val TYPE_TOPIC_IMAGE = 100
        const val TYPE_GAME = 101
    }

    /**
     * Both heights are 16:9 and are worked out once, at construction, which needs the fragment to
     * be attached. On a 1080px screen at density 3, 32dp is 96px, so the card is (1080−96)×9/16 =
     * 553px tall and the header is 1080×9/16 = 607px tall.
     */
    private val bigPictureHeight: Int = (DensityUtils.getScreenWidth(mFragment.requireContext()) - DensityUtils.dp2px(32f)) * 9 / 16
    private val topImageHeight: Int = DensityUtils.getScreenWidth(mFragment.requireContext()) * 9 / 16
    /**
     * Made on the first video bind and kept after that. Outside code can only read it.
     */
    var settingWatcher: SystemSettingsWatcher? = null
        private set
    private var isPause = false
    /**
     * Invoked only if it has been set. Playback that starts before setAutoPlayListener is called
     * skips the callback.
     */
    private lateinit var mListener: (Int) -> Unit

    fun setAutoPlayListener(listener: (Int) -> Unit) {
        mListener = listener
    }

    /** The fragment's name for setAutoPlayListener. */
    fun setListener(listener: (Int) -> Unit) = setAutoPlayListener(listener)

    /** The fragment's name for settingWatcher, stopped when the page goes. */
    val player: SystemSettingsWatcher?
        get() = settingWatcher

    override fun getItemType(item: IconWallItemList): Int {
        return if (item.topic != null) TYPE_TOPIC_IMAGE else TYPE_GAME
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: IconWallItemList, position: Int) {
        if (holder is TopImageHolder) {
            val binding = holder.binding
            val params = binding.ivIcon.layoutParams
            params.height = topImageHeight
            binding.ivIcon.layoutParams = params
            val mTopic = item.topic!!
            binding.data = mTopic
            val top = mTopic.top
            if (top != null) {
                // Runs on every header bind. A null content2 sends an empty title.
                mFragment.setTopicName(if (top.content2 != null) top.content2!! else "")
                binding.ivIcon.setOnClickListener { view: View -> openTopicImage(binding, mTopic, this@TopicDetailAdapter, view) }
                // When top is null, the header also gets no click listener, so openTopicImage can
                // rely on top being non-null.
                if (!top.content1.isBlank()) {
                    binding.tvLeftText.text = top.content1
                    // Posted because the TextView only knows its lineCount after the new text has
                    // been laid out.
                    binding.tvLeftText.post { limitLines(binding, this@TopicDetailAdapter) }
                } else {
                    binding.tvLeftText.visibility = View.GONE
                }
            } else {
                binding.tvLeftText.visibility = View.GONE
            }
        } else if (holder is BigPictureHolder) {
            val binding = holder.binding
            val params = binding.coverCard.layoutParams
            params.height = bigPictureHeight
            binding.coverCard.layoutParams = params
            val game = item.game
            binding.gameItem = game
            // Taken from the view model's topic, not the item, so every card in the list agrees on
            // video mode.
            val isVideo = mViewModel.topic?.showType == "game_video"
            binding.flag = isVideo
            if (item.game != null) {
                holder.showDownloadDialog(mFragment, item.game!!, mPageTrack)
            }
            binding.root.setOnClickListener { view: View -> openGameImage(this@TopicDetailAdapter, item, view) }
            val videoUrl = game?.video?.url
            if (!videoUrl.isNullOrBlank() && isVideo) {
                val video = game!!.video!!
                ImageLoader.loadImageIfNotEmpty(mFragment.requireContext(), video.poster, binding.videoPlayer.posterImageView)
                val player = binding.videoPlayer
                // The game id is filled in only when the video has none. The game name is always
                // overwritten.
                if (video.gameId.isNullOrBlank()) video.gameId = game.id
                video.gameName = game.name
                setUpVideo(player, video)
                if (video.isPaused) {
                    Jzvd.goOnPlayOnPause()
                }
                player.setListener(object : SimpleOnVideoStatusChangeListener() {
                    // position is captured when the card is bound, so the listener gets the
                    // adapter position from that bind.
                    override fun onVideoPlaying(source: Boolean) {
                        isPause = false
                        video.isPaused = false
                        GameDetailFragment.setVideoPlaying(true)
                        if (this@TopicDetailAdapter::mListener.isInitialized) {
                            mListener.invoke(position)
                        }
                    }

                    override fun onVideoPause() {
                        isPause = true
                        GameDetailFragment.setVideoPlaying(false)
                    }
                })
                Jzvd.setVideoImageDisplayType(1)
                // Only one watcher exists per adapter. Its callback holds the binding of the first
                // video card bound, so volume restores act on that card's player.
                if (settingWatcher == null) {
                    settingWatcher = SystemSettingsWatcher(mFragment.requireContext(), VolumeRestoreCallback(binding))
                    settingWatcher!!.start()
                }
            } else {
                // With no game, null is passed as the image source.
                ImageLoader.loadImageIfNotEmpty(mFragment.requireContext(), if (game != null) game.horizontalImage else null, binding.coverImage)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOPIC_IMAGE -> {
                val inflater = (parent.context as Activity).layoutInflater
                val binding = DataBindingUtil.inflate<GameSummaryBinding>(inflater, R.layout.item_top_image, parent, false)
                TopImageHolder(binding)
            }
            TYPE_GAME -> {
                val inflater = (parent.context as Activity).layoutInflater
                val binding = DataBindingUtil.inflate<GameDownloadVideoBinding>(inflater, R.layout.item_big_picture_topic, parent, false)
                BigPictureHolder(binding)
            }
            else -> throw IllegalStateException("item type not found")
        }
    }

    class TopImageHolder(val binding: GameSummaryBinding) : RecyclerView.ViewHolder(binding.root)
    class BigPictureHolder(val binding: GameDownloadVideoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun showDownloadDialog(fragment: Fragment, game: Game, pageTrack: PageTrack) {
            // A game with no apk gets an empty package name and an empty version.
            val info = AppInfo(game.id, if (game.apk != null) game.apk!!.packageName else "", if (game.apk != null) game.apk!!.version else "", game.updateStatus)
            // The controller and the observer are not stored in the holder. The observer gets the
            // fragment, the app info and the controller.
            DownloadButtonController(binding.containerDownload, game, pageTrack.append("图标墙详情-大图游戏[${game.name}]-下载按钮")).let { controller -> AppStatusObserver(fragment, info, controller) }
        }
    }

    /**
     * Used as the callback SystemSettingsWatcher calls with a volume value.
     */
    private class VolumeRestoreCallback(private val binding: GameDownloadVideoBinding) : (Int) -> Unit {
        override operator fun invoke(volume: Int) {
            restoreVolume(volume)
        }

        fun restoreVolume(volume: Int) {
            // Acts only while the shared JZMediaExo mute flag is set. It sets both channels to the
            // volume, clears the flag and updates the sound icon. Later calls do nothing until
            // something mutes the player again.
            if (JZMediaExo.isMute) {
                binding.videoPlayer.mediaInterface.setVolume(volume.toFloat(), volume.toFloat())
                JZMediaExo.isMute = false
                binding.videoPlayer.setSoundIconNotMute()
            }
        }
    }

    private fun openTopicImage(binding: GameSummaryBinding, topic: Topic, adapter: TopicDetailAdapter, view: View) {
        val top = topic.top!!
        // The top's href type, link and name are each passed twice, and the topic's sort type is
        // passed as a named argument.
        RouteDispatcher.route(binding.root.context, top.hrefType, top.hrefLink, top.hrefName, top.hrefType, top.hrefLink,
                top.hrefName,
                adapter.mPageTrack.append("专题详情顶部大图"), sortType = topic.sortType)
    }

    /**
     * One flag for the whole adapter. After any expand, later limitLines calls no longer clamp the
     * text.
     */
    private var isExpand = false
    private fun limitLines(binding: GameSummaryBinding, adapter: TopicDetailAdapter) {
        // A 5-line intro is cut to 3 lines, and the expand label is shown and wired. A 2-line
        // intro is left alone, and the expand label keeps its layout visibility.
        if (binding.tvLeftText.lineCount > 3 && !adapter.isExpand) {
            binding.tvLeftText.maxLines = 3
            binding.tvLeftText.visibility = View.VISIBLE
            val expand = binding.tvRightText
            expand.visibility = View.VISIBLE
            expand.setOnClickListener { view: View -> expandText(binding, expand, adapter, view) }
        }
    }

    private fun expandText(binding: GameSummaryBinding, expand: CustomPainSizeTextView, adapter: TopicDetailAdapter, view: View) {
        // Int.MAX_VALUE removes the line cap, and the label hides itself after one use.
        binding.tvLeftText.maxLines = Int.MAX_VALUE
        expand.visibility = View.GONE
        adapter.isExpand = true
    }

    private fun openGameImage(adapter: TopicDetailAdapter, item: IconWallItemList, view: View) {
        // The game id and name come through safe calls, so a missing game passes a null id to
        // startGameDetail.
        AppIntents.startGameDetail(adapter.mFragment.requireContext(), item.game?.id, adapter.mPageTrack.append("图标墙详情-大图游戏[" + item.game?.name + "]"))
    }
}
