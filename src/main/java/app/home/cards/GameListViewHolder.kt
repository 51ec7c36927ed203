/*
 * Shows a horizontally scrolling row of entity cards with a "more" button. The outer holder wires
 * the button and, on each bind, attaches its layout manager and a new adapter over the given list.
 * The inner adapter sizes every card to three quarters of the screen width less 32dp and sets
 * per-position margins. It binds the entity and sends bottom-area taps to the game detail screen
 * and top-area taps to the comment screen. Each destination gets the page track extended with
 * pageName, the game's name and a fixed label.
 */
package app.home.cards

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailHeaderBinding as ItemAmwayWallForHomePageBinding
import app.binding.ItemRecommendWallBinding
import app.model.AmwayWallEntity
import app.util2.AppIntents
import app.util2.ContextUtils
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack

/**
 * The constructor's pageTrack is stored, but bindData uses its own pageTrack argument for the
 * button and the adapter.
 */
class GameListViewHolder(
    val binding: ItemRecommendWallBinding,
    private val pageTrack: PageTrack,
    private val pageName: String
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One layout manager is created per holder and reused across binds, with its orientation set
     * to horizontal on each bind.
     */
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(binding.root.context)

    fun bindData(
        data: List<AmwayWallEntity>,
        pageTrack: PageTrack
    ) {
        binding.moreButton.setOnClickListener { v ->
            onMoreClick(pageTrack, v)
        }
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        // Each bind replaces the adapter, which holds the caller's list rather than a copy.
        binding.recyclerView.adapter = ItemAdapter(data, binding.root.context, pageTrack, pageName)
    }

    private fun onMoreClick(pageTrack: PageTrack, view: View) {
        AppIntents.openGameList(view.context, pageTrack)
    }

    class ItemAdapter(
        private val dataList: List<AmwayWallEntity>,
        private val context: Context,
        private val pageTrack: PageTrack,
        private val pageName: String
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * This is computed once per adapter from the application context. For example, a 1080px
         * screen at density 3 has 32dp = 96px, so (1080 − 96) × 0.75 = 738px.
         */
        private val itemWidth: Int =
            ((ContextUtils.getScreenWidth(App.CONTEXT) - 32.dpToPx()) * 0.75).toInt()

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Casting parent.context to Activity requires the list to be hosted directly in an
            // Activity context; any other context throws ClassCastException.
            return ItemViewHolder(
                DataBindingUtil.inflate(
                    (parent.context as Activity).layoutInflater,
                    R.layout.item_amway_wall_for_home_page,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemViewHolder) {
                // The cast relies on RecyclerView.LayoutParams extending MarginLayoutParams.
                val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.width = itemWidth
                layoutParams.leftMargin = 12.dpToPx()
                // Only the last card gets a 12dp right margin, so the row ends with the same gap
                // it starts with. Other cards reset it to 0 because a recycled holder may carry
                // the last card's margin.
                if (position == dataList.size - 1) {
                    layoutParams.rightMargin = 12.dpToPx()
                } else {
                    layoutParams.rightMargin = 0
                }
                // The params are assigned back so the view re-lays itself out with the new width
                // and margins.
                holder.binding.root.layoutParams = layoutParams
                val amwayWallEntity = dataList[position]
                holder.binding.viewModel = amwayWallEntity
                holder.binding.bottomLayout.setOnClickListener { v ->
                    onGameClick(
                        holder,
                        amwayWallEntity,
                        this,
                        v
                    )
                }
                holder.binding.topLayout.setOnClickListener { v ->
                    onCommentClick(
                        holder,
                        amwayWallEntity,
                        this,
                        v
                    )
                }
            }
        }

        private fun onGameClick(
            holder: RecyclerView.ViewHolder,
            amwayWallEntity: AmwayWallEntity,
            adapter: ItemAdapter,
            view: View
        ) {
            // The game may be null. In that case a null id is passed, and string concatenation
            // writes "null" into the track.
            val game = amwayWallEntity.game
            AppIntents.openGameDetail(
                (holder as ItemViewHolder).binding.root.context,
                game?.id,
                adapter.pageTrack.append("${adapter.pageName}-安利墙-游戏[" + game?.name + "]")
            )
        }

        private fun onCommentClick(
            holder: RecyclerView.ViewHolder,
            amwayWallEntity: AmwayWallEntity,
            adapter: ItemAdapter,
            view: View
        ) {
            AppIntents.openComment(
                (holder as ItemViewHolder).binding.root.context,
                amwayWallEntity.entryId,
                adapter.pageTrack.append("${adapter.pageName}-安利墙-游戏[" + amwayWallEntity.game?.name + "]-评论正文")
            )
        }

        /**
         * This binding type is an import alias of GameDetailHeaderBinding.
         */
        class ItemViewHolder(val binding: ItemAmwayWallForHomePageBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
