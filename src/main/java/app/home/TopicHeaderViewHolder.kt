/*
 * Binds a topic section header. It stores the topic on the binding, sets the gap under the topic
 * image, decides whether the top-right text is visible and clickable, and wires the banner image.
 * Header clicks go to onTopicClick, which either routes with the topic's link fields or opens the
 * atlas screen. Image clicks go to onBannerClick, which routes with the index picture fields.
 */
package app.home

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTopicBinding
import app.model.Topic
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.RouteDispatcher
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

class TopicHeaderViewHolder(private var binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun onTopicClick(topic: Topic, binding: ItemTopicBinding, mPageTrack: PageTrack, currentPath: String, it: View) {
        // Routing happens whenever a link type is present or the show type is not "atlas". Only an
        // atlas topic with a null or blank link type opens the atlas screen. The track segment
        // uses the header text currently shown, which bind sets.
        if (!topic.hrefType.isNullOrBlank() || topic.indexShowType != "atlas") {
            RouteDispatcher.route(binding.root.context, topic.hrefType, topic.hrefLink, topic.hrefName,
                    topic.showType, topic.topicId, topic.topicName, mPageTrack.append(currentPath + "-" + binding.tvShowAll.text),
                    sortType = topic.sortType)
        } else {
            // The atlas screen receives the page track unchanged, with no path appended.
            AppIntents.openAtlas(binding.root.context, topic.topicId, mPageTrack)
        }
    }

    private fun onBannerClick(binding: ItemTopicBinding, topic: Topic, mPageTrack: PageTrack, currentPath: String, it: View) {
        // indexPictureHref and indexPictureName fill both the link/name slots and the slots that
        // take topicId and topicName in onTopicClick.
        RouteDispatcher.route(binding.root.context, topic.indexPictureType, topic.indexPictureHref, topic.indexPictureName, topic.indexPictureShowType,
                topic.indexPictureHref, topic.indexPictureName, mPageTrack.append(currentPath + "-专题大图"), sortType = topic.sortType)
    }

    fun bind(topic: Topic?, mPageTrack: PageTrack, currentPath: String) {
        // A null topic returns early and leaves the views and listeners as the previous bind set
        // them.
        if (topic == null) return
        binding.topic = topic
        val layoutParams = binding.topicImage.layoutParams as LinearLayout.LayoutParams
        // The gap is 13dp only when the show type is exactly "horizontal"; "vertical", "atlas",
        // null or any other value gives 16dp.
        val margin = DensityUtils.dp2px(
            if (topic.indexShowType == "vertical" || topic.indexShowType != "horizontal") {
                16f
            } else {
                13f
            }
        )
        layoutParams.setMargins(0,0,0,margin)
        // The header text is hidden when the topic has no more games than the section shows and no
        // custom top-right text. Example: 6 games with indexGameSet 6 and blank content hides it.
        if (topic.topicGameCount <= topic.indexGameSet && topic.hrefTopRightContent.isNullOrBlank()) {
            binding.tvShowAll.visibility = View.GONE
            binding.headerLayout.isClickable = false
        } else {
            // Atlas topics always show the text, and other types show it only when their
            // show-status flag is set. In both cases, blank content falls back to the show_all
            // string.
            if (topic.indexShowType == "atlas") {
                binding.tvShowAll.visibility = View.VISIBLE
                binding.tvShowAll.text = topic.hrefTopRightContent.takeIf { !it.isNullOrBlank() }
                    ?: binding.root.context.getString(R.string.show_all)
            } else if (topic.isHrefTopRightContentShowStatus) {
                binding.tvShowAll.visibility = View.VISIBLE
                binding.tvShowAll.text = topic.hrefTopRightContent.takeIf { !it.isNullOrBlank() }
                    ?: binding.root.context.getString(R.string.show_all)
            } else {
                binding.tvShowAll.visibility = View.GONE
            }
            // The listener is set only while the text is visible and cleared otherwise, so a
            // recycled holder does not keep an older route.
            if (binding.tvShowAll.visibility == View.VISIBLE) {
                binding.headerLayout.setOnClickListener {
                    onTopicClick(topic, binding, mPageTrack, currentPath, it)
                }
            } else {
                binding.headerLayout.setOnClickListener(null)
            }
        }

        binding.topicImage.setOnClickListener {
            onBannerClick(binding, topic, mPageTrack, currentPath, it)
        }
    }
}
