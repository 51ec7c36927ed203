/*
 * Binds a list of atlas entries into image cards: each row's image height comes from an
 * adapter-wide aspect-ratio string, an optional caption is shown under it, and a tap routes to the
 * entry's link. The ratio and the top-margin mode are read during every bind, so changing them
 * through the setters affects rows only as they are next bound. Height sizing is posted to the
 * image view so it runs after layout, once the view's width is known.
 */
package app.atlas

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.model.Atlas
import app.binding.UserAvatarBinding
import app.util2.RouteDispatcher
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.google.android.material.imageview.ShapeableImageView

class AtlasAdapter(
        private var context: Context,
        private var ratio: String,
        private var showTopMargin: Boolean,
        private val pageTrack: PageTrack,
        private val pageName: String) : FooterAdapter<Atlas>() {

    /**
     * Converted once, at construction, from 20 dp into pixels and reused for every row.
     */
    private val topMarginPx = dpToPx(20)

    private fun openAtlasImage(atlas: Atlas, view: View) {
        // The link id and link name are each passed twice, and the page track is extended with the
        // page name, the atlas title and the link name.
        RouteDispatcher.route(context, atlas.linkType, atlas.linkId, atlas.linkName, atlas.showType, atlas.linkId, atlas.linkName, pageTrack.append("$pageName-图集详情[${atlas.title}]-大图[${atlas.linkName}]"))
    }

    // 按宽高比设置图片高度
    private fun adjustHeight(iv: ShapeableImageView, atlasAdapter: AtlasAdapter) {
        // Changes the existing params in place; they are then assigned back so the view lays
        // itself out again.
        val layoutParams = iv.layoutParams as ViewGroup.MarginLayoutParams
        // Integer division rounds down: a 1080 px wide image at "16:9" gets 1080 * 9 / 16 = 607
        // px. Any other ratio string leaves the height as it was.
        when (atlasAdapter.ratio) {
            "16:9" -> layoutParams.height = iv.width * 9 / 16
            "1:1" -> layoutParams.height = iv.width
            "2:1" -> layoutParams.height = iv.width / 2
            "4:1" -> layoutParams.height = iv.width / 4
            "16:7" -> layoutParams.height = iv.width * 7 / 16
        }
        if (showTopMargin) {
            layoutParams.topMargin = topMarginPx
        }
        iv.layoutParams = layoutParams
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AtlasHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_atlas, parent, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, atlas: Atlas, position: Int) {
        if (holder is AtlasHolder) {
            val ivAvatar = holder.binding.ivAvatar

            // Posting defers sizing until after layout; before layout the view's width is still 0,
            // which would give a height of 0.
            ivAvatar.post {
                adjustHeight(ivAvatar, this)
            }

            holder.binding.userInfo = atlas
            holder.binding.root.setOnClickListener {
                openAtlasImage(atlas, it)
            }
            // Flushes the bindings right away so a recycled row doesn't show the previous entry's
            // data for a frame.
            holder.binding.executePendingBindings()


            val text = atlas.content
            // A blank or whitespace-only caption hides the text view entirely, so it takes no
            // space.
            if (!text.isBlank()) {
                holder.binding.tvName.visibility = View.VISIBLE
                holder.binding.tvName.text = text
                if (showTopMargin) {
                    if (!atlas.content.isBlank()) {
                        holder.binding.viewDivider.visibility = View.VISIBLE
                    } else {
                        holder.binding.viewDivider.visibility = View.GONE
                    }
                } else {
                    // Without a top margin the caption is cut to one line and centred.
                    holder.binding.tvName.maxLines = 1
                    holder.binding.tvName.gravity = Gravity.CENTER_HORIZONTAL
                }
            } else {
                holder.binding.tvName.visibility = View.GONE
            }

        }
    }

    /**
     * Neither setter notifies the adapter, so rows already on screen keep their old layout until
     * they are bound again.
     */
    fun setShowTopMargin(showTopMargin: Boolean) {
        this.showTopMargin = showTopMargin
    }

    fun setRatio(ratio: String) {
        this.ratio = ratio
    }

    class AtlasHolder(val binding: UserAvatarBinding) : RecyclerView.ViewHolder(binding.root)

}
