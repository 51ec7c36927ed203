/*
 * Feeds a topic detail screen whose list items are either a top banner or a game row, chosen by
 * whether the item carries a topic. getItemType and createItemViewHolder pair type 0 with
 * BannerViewHolder and any other type with GameTagHolder, and onBindItemViewHolder dispatches on
 * the holder's class. Game rows get click and download handlers, with tracking labels built from
 * the topic name and the optional tab. The banner's size and shape depend on whether the host is
 * MainActivity. Its link, text color and collapsible description come from the topic's top data.
 */
package app.topic

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameWelfareBinding
import app.binding.TopImageVerticalBinding
import app.home.GameTagHolder
import app.model.IconWallItemList
import app.util2.BindingAdapters
import app.util2.DensityUtils
import util.GameNavigator
import app.util2.RouteDispatcher
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity

class TopicDetailAdapter(private var fragment: TopicDetailFragment, private var viewModel: TopicDetailViewModel, private val pageTrack: PageTrack, private val topicTab: String) : FooterAdapter<IconWallItemList>() {
    /**
     * Banner height when inset: screen width minus 32dp of side margins, at 16:9 in integer math.
     * A 1080px screen with 32dp at 96px gives 984 * 9 / 16 = 553. requireContext() here means the
     * adapter must be built while the fragment is attached.
     */
    private val cardImageHeight = (DensityUtils.screenWidth(fragment.requireContext()) - DensityUtils.dp(32f)) * 9 / 16

    /**
     * Full-width banner height at 16:9, so a 1080px-wide screen gives 607.
     */
    private val fullImageHeight = DensityUtils.screenWidth(App.instance) * 9 / 16

    override fun getItemType(item: IconWallItemList): Int {
        // Any item with a topic is a banner, even if it also has a game. Every other item must
        // carry a game for the bind below.
        return if (item.topic != null) {
            0
        } else {
            1
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: IconWallItemList, position: Int) {
        when (holder) {
            is GameTagHolder -> {
                // Throws if a type-1 item has no game.
                val game = item.game!!
                // The tab segment appears only when topicTab is non-empty. The same label, with a
                // download-button suffix, is passed for the holder's button.
                val trackPosition = if (topicTab.isNotEmpty()) {
                    "专题详情[${viewModel.topicName}]-${topicTab}Tab-游戏[${game.name}]"
                } else {
                    "专题详情[${viewModel.topicName}]-游戏[${game.name}]"
                }
                holder.binding.apply {
                    setGameItem(game)
                    root.setOnClickListener {
                        GameNavigator.openGameDetail(root.context, game.id, pageTrack.append(trackPosition))
                    }
                    executePendingBindings()
                }
                holder.bindGame(fragment, game, pageTrack.append("$trackPosition-下载按钮"))
            }
            is BannerViewHolder -> {
                holder.binding.apply {
                    this.info = item.topic
                    val iconParams = icon.layoutParams as ViewGroup.MarginLayoutParams
                    // Inside MainActivity the banner uses the narrower height and is inset with
                    // 16dp margins and 6dp rounded corners. Elsewhere it keeps the layout's
                    // margins and uses the full-width height.
                    iconParams.height = if (fragment.requireActivity() is MainActivity) cardImageHeight else fullImageHeight
                    if (fragment.requireActivity() is MainActivity) {
                        val margin = dpToPx(16)
                        iconParams.setMargins(margin, margin, margin, 0)
                        BindingAdapters.setShapeRadius(icon, dpToPx(6).toFloat())
                    }
                    // Reassigning the params is what applies the new height and margins to the
                    // view.
                    icon.layoutParams = iconParams

                    // With no top data, no link, color or description is applied.
                    item.topic?.top?.let { top ->
                        if (!top.hrefLink.isBlank()) {
                            icon.setOnClickListener {
                                // The href type, link and name are passed twice. sortType comes
                                // from topicDetail and is null when topicDetail is null.
                                RouteDispatcher.route(
                                    root.context, top.hrefType, top.hrefLink, top.hrefName,
                                    top.hrefType, top.hrefLink, top.hrefName, pageTrack.append("专题详情${'['}${viewModel.topicName}${']'}顶部大图"),
                                    sortType = viewModel.topicDetail?.sortType
                                )
                            }
                        }

                        if (!top.color.isBlank()) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, so a non-blank top.color must be a valid color string.
                            description.setTextColor(Color.parseColor(top.color))
                        }

                        if (top.isIntercept && top.line > 0 && !top.isExpand) {
                            description.setExpandableText(top.content1, top.line) { top.isExpand = true }
                        } else {
                            description.text = top.content1
                        }
                    }
                }
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0 matches getItemType's banner type. Any other type builds a game row, whose inflater
        // comes from casting the parent's context to Activity.
        return if (viewType == 0) {
            val binding = TopImageVerticalBinding.inflate(fragment.layoutInflater, parent, false)
            BannerViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<GameWelfareBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false)
            GameTagHolder(binding)
        }
    }

    class BannerViewHolder(val binding: TopImageVerticalBinding) : RecyclerView.ViewHolder(binding.root)

    companion object
}
