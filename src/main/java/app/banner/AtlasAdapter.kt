/*
 * Sizes and binds the cells of a horizontal image gallery for one Topic, where each cell shows one
 * entry of the topic's atlasContents and routes to that entry's link when tapped. getItemCount
 * caps the row at atlasImageLimit. onBindViewHolder reads mTopic.atlasRatio to size the image: a
 * lone entry stretches to the screen width less 32 dp, while several entries get a fixed height
 * per ratio string. Pixel sizes are computed once, at construction, from the context's screen
 * width.
 */
package app.banner

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserAvatarBinding
import app.model.Topic
import app.util2.DensityUtils
import app.util2.RouteDispatcher
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

/**
 * Every method reads mTopic.atlasContents with !!, so the topic must carry a non-null list before
 * the adapter is attached.
 */
class AtlasAdapter(private var mContext: Context, private var mTopic: Topic, private val mPageTrack: PageTrack, private val mPageName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemGap = dpToPx(15)
    private val edgeMargin = dpToPx(16)
    /**
     * Screen width minus the two 16 dp edge margins; it is used only when the gallery has a single
     * entry.
     */
    private val imageWidth = DensityUtils.getScreenWidth(mContext) - dpToPx(

        32
    )
    private val sizeSmall = dpToPx(100)
    private val sizeTiny = dpToPx(70)
    private val sizeLarge = dpToPx(120)
    private val sizeMedium = dpToPx(110)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AtlasViewHolder) {
            val atlas = mTopic.atlasContents!![position]
            val binding = holder.binding
            val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            val params = binding.ivAvatar.layoutParams as ViewGroup.LayoutParams
            // Only the first cell gets the leading edge margin. Holders are recycled, so the else
            // branch resets the margin to zero for cells reused at other positions.
            if (position == 0) {
                layoutParams.leftMargin = edgeMargin
            } else {
                layoutParams.leftMargin = 0
            }
            if (mTopic.atlasContents!!.size == 1) {
                layoutParams.rightMargin = edgeMargin
                binding.root.layoutParams = layoutParams
                // The ratio is read as "width:height". With "16:9" and an imageWidth of 1000 px,
                // the height is 9 * 1000 / 16 = 562 px, because integer division drops the
                // remainder.
                val ratio = mTopic.atlasRatio.split(":")
                val height = (ratio[1].toInt() * imageWidth / ratio[0].toInt())
                params.height = height
                params.width = imageWidth
                binding.ivAvatar.layoutParams = params
            } else {
                layoutParams.rightMargin = itemGap
                binding.root.layoutParams = layoutParams
                // Each listed ratio fixes the height and derives the width from it; "16:9" gives
                // sizeMedium * 16 / 9 px wide. A ratio not listed here leaves params as they were.
                when (mTopic.atlasRatio) {
                    "4:1" -> {
                        params.height = sizeTiny
                        params.width = sizeTiny * 4
                    }
                    "2:1" -> {
                        params.height = sizeSmall
                        params.width = sizeSmall * 2
                    }
                    "16:9" -> {
                        params.height = sizeMedium
                        params.width = sizeMedium * 16 / 9
                    }
                    "16:7" -> {
                        params.height = sizeSmall
                        params.width = sizeSmall * 16 / 7
                    }
                    "1:1" -> {
                        params.width = sizeLarge
                        params.height = sizeLarge
                    }
                }
                binding.ivAvatar.layoutParams = params
            }
            binding.userInfo = atlas
            binding.content = mTopic
            // Shows a position counter such as "2/5" for every style except "single", where the
            // title is cleared.
            if (mTopic.atlasStyle != "single") {
                binding.title = "${position + 1}/${itemCount}"
            } else {
                binding.title = ""
            }
            binding.root.setOnClickListener {
                RouteDispatcher.route(mContext, atlas.linkType, atlas.linkId, atlas.linkName, atlas.showType, atlas.linkId, atlas.linkName,
                        mPageTrack.append("$mPageName-图集[${mTopic.topicName}]-大图[${atlas.linkName}]"))
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: UserAvatarBinding = DataBindingUtil.inflate(
                (parent.context as Activity).layoutInflater,
                R.layout.item_atlas,
                parent,
                false
        )
        return app.banner.AtlasAdapter.AtlasViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Returns the smaller of atlasImageLimit and the list size, so a limit of 3 with 5 entries
        // shows 3 cells.
        return if (mTopic.atlasImageLimit > mTopic.atlasContents!!.size) {
            mTopic.atlasContents!!.size
        } else {
            mTopic.atlasImageLimit
        }
    }

    class AtlasViewHolder(var binding: UserAvatarBinding) : RecyclerView.ViewHolder(binding.root)
}
