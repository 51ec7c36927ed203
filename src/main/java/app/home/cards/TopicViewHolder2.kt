/*
 * Binds a big-image card: a topic header, an image sized from the screen width and the topic's
 * ratio, and a game summary beneath. bind runs bindTopic first, for the header, image and "more"
 * link, then bindGame, for the game fields and the image's click. Visibility, text and listeners
 * are set on every bind so that a recycled view shows none of its earlier state. Null data skips
 * binding completely.
 */
package app.home.cards

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.lannelia.list.CardBigImageData
import app.binding.LanneliaCardBigImageBinding
import app.model.Game
import app.model.Topic
import app.util2.AppIntents
import app.util2.BindingAdapters
import app.util2.ContextUtils
import app.util2.ImageLoader
import app.util2.RouteDispatcher
import app.util2.TimeFormatter
import app.util2.dpToPx
import app.util2.getString2
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack

class TopicViewHolder2(private val binding: LanneliaCardBigImageBinding) : RecyclerView.ViewHolder(binding.root) {
    //Variables
    private val gameWidth = ContextUtils.getScreenWidth(App.instance) - (16 * 2).dpToPx()


    private fun bindGame(game: Game, pageTrack: PageTrack) {
        binding.gameIconView.setCornerMark(game.cornerMark)
        binding.gameIconView.setIcon(game.icon, game.originalIcon)
        binding.gameIconView.setPeculiarityTag(game.peculiarityTag?.firstOrNull())
        // 游戏名称
        binding.gameNameText.text = game.gameShowName
        // 版本后缀
        binding.gameVersionSuffixText.text = game.versionSuffix ?: ""
        // The suffix view is hidden when the value is null or empty, and visible otherwise.
        binding.gameVersionSuffixText.visibility = if (game.versionSuffix.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 官方评分
        binding.gameScoreText.text = game.officialScore ?: ""
        binding.gameScoreText.visibility = if (game.officialScore.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 标签
        BindingAdapters.bindTagsText(binding.gameDescText, game.themeTags, game.playTags, game.styleTags)
        // 开服时间
        val serverTime = game.serverTime?.value?.takeIf {
            it.isNotBlank()
        }?.toLongOrNull()?.let {
            TimeFormatter.formatServerOpenTime(it) ?: ""
        } ?: ""
        binding.gameOpenServerTimeText.text = serverTime
        // 福利标签
        binding.gameWelfareTagsLayout.visibility = if (game.welfareTags.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Up to three tags are shown; getOrNull passes null for each slot that has no tag.
        BindingAdapters.bindTag(binding.welfareTag1, game.welfareTags?.getOrNull(0))
        BindingAdapters.bindTag(binding.welfareTag2, game.welfareTags?.getOrNull(1))
        BindingAdapters.bindTag(binding.welfareTag3, game.welfareTags?.getOrNull(2))
        // 游戏简介
        binding.gameBriefText.visibility = if (game.welfareTags.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.gameBriefText.text = game.brief ?: ""
        // The image's click is set here, while the image itself is loaded in bindTopic.
        binding.bigPicture.setOnClickListener { AppIntents.openGame(it.context, game.id, pageTrack) }
    }


    private fun bindTopic(topic: Topic, image: String?, gameIntroduction: String, pageTrack: PageTrack, currentPath: String) {
        binding.topicNameLayout.isVisible = topic.isShowName
        binding.topicNameText.text = topic.topicName
        binding.gameIntroductionText.text = gameIntroduction
        // The split line is visible only when there is no introduction text.
        binding.splitLine.isGone = gameIntroduction.isNotEmpty()

        ImageLoader.loadImageIfNotEmpty(binding.bigPicture.context, image, binding.bigPicture)

        // 设置图片长宽
        val layoutParams = binding.bigPicture.layoutParams
        layoutParams.width = gameWidth
        // Height follows the ratio: with gameWidth 1000 px, "16:9" gives 562 and "2:1" gives 500.
        // Any ratio not listed falls back to 3/4, giving 750.
        val height = when(topic.atlasRatio){
            "1:1" -> gameWidth
            "2:1" -> gameWidth / 2
            "4:1" -> gameWidth / 4
            "16:7" -> gameWidth * 7 / 16
            "16:9" -> gameWidth * 9 / 16
            else -> gameWidth * 3 / 4//4:3
        }
        layoutParams.height = height
        binding.bigPicture.layoutParams = layoutParams

        // 是否顯示更多
        if ((topic.topicGameCount > topic.indexGameSet || !topic.hrefTopRightContent.isNullOrBlank()) &&
                (topic.indexShowType == "atlas" || topic.isHrefTopRightContentShowStatus)){
            // Visibility is set on every bind, so a recycled view does not keep the visibility it
            // had from an earlier bind.
            binding.showMoreText.visibility = View.VISIBLE
        } else {
            // Hidden unless there is something beyond the index (more games than indexGameSet, or
            // custom header text) and the topic is atlas type or has the show-status flag set.
            binding.showMoreText.visibility = View.GONE
        }
        // Reads back the visibility chosen just above. The text is the custom header text, or the
        // default "show all" string when that is blank.
        if (binding.showMoreText.visibility == View.VISIBLE){
            binding.showMoreText.text = topic.hrefTopRightContent.let {
                if (it.isNullOrBlank()) App.instance.getString(R.string.show_all) else it
            }
            binding.topicNameLayout.setOnClickListener {
                // An atlas topic with no href type opens the atlas page directly. Any other topic
                // routes through RouteDispatcher with the current path plus the "more" text.
                if(topic.hrefType.isNullOrBlank() && topic.indexShowType=="atlas"){
                    AppIntents.openAtlas(it.context, topic.topicId, pageTrack)
                    return@setOnClickListener
                }
                RouteDispatcher.route(it.context, topic.hrefType, topic.hrefLink, topic.hrefName,
                        topic.showType, topic.topicId, topic.topicName,
                        pageTrack.append("${currentPath}-${binding.showMoreText.text}"), sortType = topic.sortType)
            }
        }else{
            // Clears the listener and click state, so a recycled header does not keep a click from
            // an earlier topic.
            binding.topicNameLayout.setOnClickListener(null)
            binding.topicNameLayout.isClickable = false
        }
    }


    fun bind(bigImageData: CardBigImageData?, pageTrack: PageTrack, currentPath: String) {
        // Null data returns early and leaves the views as they were last bound.
        if (bigImageData == null) return
        bindTopic(bigImageData.topic, bigImageData.image, bigImageData.gameIntroduction, pageTrack, currentPath)
        // The game part gets the track already extended with currentPath, while bindTopic extends
        // the raw track itself.
        bindGame(bigImageData.game,   pageTrack.append(currentPath))
    }
}
