/*
 * Binds one topic card: it sets the cover image's bottom margin from the topic's show type,
 * decides whether a top-right title action appears and what it says, and attaches two click paths.
 * A cover click routes with the topic's picture fields. An action click either opens the atlas
 * screen or routes with the topic's href fields. Both extend the page track with pagePath, and the
 * action path also adds the title's text as it is displayed when tapped.
 */
package app.home.cards

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLanneliaTopicBinding
import app.model.Topic
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.RouteDispatcher
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

class AtlasViewHolder(private val binding: ItemLanneliaTopicBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * A null topic returns at once, so the view keeps whatever an earlier bind left on it,
     * listeners included.
     */
    fun bind(data: Topic?, pageTrack: PageTrack, pagePath: String) {
        if (data == null) return
        binding.topic = data
        val layoutParams = binding.coverImage.layoutParams as LinearLayout.LayoutParams
        // Only "horizontal" gets 13dp. "vertical", "atlas", null and any other value get 16dp. The
        // dp value is converted to pixels and set on the existing params object in place.
        val margin = if (data.indexShowType == "vertical") {
            16f
        } else {
            if (data.indexShowType == "horizontal") {
                13f
            } else {
                16f
            }
        }
        val marginBottom = DensityUtils.toPx(margin)
        layoutParams.setMargins(0, 0, 0, marginBottom)
        // Nothing more to show and no custom label: hide the top-right action
        if (data.topicGameCount <= data.indexGameSet &&
            data.hrefTopRightContent.isNullOrBlank()
        ) {
            // Reached when the topic has no more games than the index already shows and there is
            // no custom label, for example a count of 8 against a set of 8 with a blank label.
            binding.titleText.visibility = View.GONE
            binding.actionLayout.isClickable = false
        } else {
            // "atlas" topics show the title whenever this branch runs. Other types show it only
            // when the show-status flag is set. Both fall back to the show_all string when no
            // custom label is given.
            if (data.indexShowType == "atlas") {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = if (data.hrefTopRightContent.isNullOrBlank()) {
                    binding.root.context.getString(R.string.show_all)
                } else {
                    data.hrefTopRightContent
                }
            } else if (data.isHrefTopRightContentShowStatus) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = if (data.hrefTopRightContent.isNullOrBlank()) {
                    binding.root.context.getString(R.string.show_all)
                } else {
                    data.hrefTopRightContent
                }
            } else {
                binding.titleText.visibility = View.GONE
            }
            // The listener is set only while the title is visible and is cleared otherwise, so a
            // recycled view does not keep a previous topic's handler.
            if (binding.titleText.visibility == View.VISIBLE) {
                binding.actionLayout.setOnClickListener { v ->
                    onTopicClick(data, binding, pageTrack, pagePath, v)
                }
            } else {
                binding.actionLayout.setOnClickListener(null)
            }
        }
        // The cover listener is set on every non-null bind, whatever the title state.
        binding.coverImage.setOnClickListener { v ->
            onAlbumClick(binding, data, pageTrack, pagePath, v)
        }
    }

    private fun onAlbumClick(
        binding: ItemLanneliaTopicBinding,
        data: Topic,
        pageTrack: PageTrack,
        pagePath: String,
        view: View
    ) {
        // The picture href and name fill both the link/name slots and the id/name slots that
        // onTopicClick fills with href and topic fields. The track suffix is a fixed string.
        RouteDispatcher.route(
            binding.root.context,
            data.indexPictureType,
            data.indexPictureHref,
            data.indexPictureName,
            data.indexPictureShowType,
            data.indexPictureHref,
            data.indexPictureName,
            pageTrack.append(pagePath + "-专题大图"),
            null,
            data.sortType
        )
    }

    private fun onTopicClick(
        data: Topic,
        binding: ItemLanneliaTopicBinding,
        pageTrack: PageTrack,
        pagePath: String,
        view: View
    ) {
        // The atlas screen opens only for an "atlas" topic with no href type. Every other case
        // goes through the router, and its track suffix uses the title text shown now, either the
        // custom label or show_all.
        if (data.hrefType.isNullOrBlank() && data.indexShowType == "atlas") {
            AppIntents.openAtlas(
                binding.root.context,
                data.topicId,
                pageTrack
            )
        } else {
            RouteDispatcher.route(
                binding.root.context,
                data.hrefType,
                data.hrefLink,
                data.hrefName,
                data.showType,
                data.topicId,
                data.topicName,
                pageTrack.append(pagePath + "-" + binding.titleText.text),
                null,
                data.sortType
            )
        }
    }
}
