/*
 * Shows a Topic's games as a horizontal strip inside one row of an outer list. The holder keeps a
 * single layout manager and a single nested adapter, hands them the topic on each bind, and
 * scrolls the strip to the topic's toDayPosition. The nested adapter uses one of two item layouts
 * for the whole strip, chosen by the isCustom flag. It colours each item's dot from the item's
 * time fields, and a tap opens the game's detail page with a track path built from the page name,
 * the topic name and the game name.
 */
package app.home.cards

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailBindingBase
import app.binding.GameIconBaseBinding
import app.binding.ItemTimeAxisBinding
import app.model.Game
import app.model.Topic
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.zhiqu.sdk.util.TimeUtils

class TimeAxisViewHolder(private val binding: ItemTimeAxisBinding,
                         private val mPageTrack: PageTrack,
                         private val mPageName: String) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the last topic bound. A later call with an equal topic (compared with ==) returns
     * early, so the strip keeps its scroll position, and a different isCustom value in that call
     * is ignored.
     */
    private var selectedTimeAxis: Topic? = null

    /**
     * Both objects are created once per holder and reused on every bind that gets past the
     * equality check.
     */
    private val mLayoutManager = LinearLayoutManager(binding.root.context)
    private val mAdapter = TimeAxisAdapter(mPageTrack, mPageName)

    fun bindTimeAxis(timeAxis: Topic, isCustom: Boolean) {
        if (timeAxis == selectedTimeAxis) {
            return
        } else {
            selectedTimeAxis = timeAxis
        }
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = mLayoutManager
        // This must run before the adapter is attached, because getItemCount reads the lateinit
        // list and throws if it is unset.
        mAdapter.setTimeAxis(timeAxis, isCustom)
        binding.recyclerView.adapter = mAdapter
        // Position 0 is already the start, so no scroll is needed. For toDayPosition 5, item 5 is
        // placed 12dp from the left edge, which matches the first item's left margin.
        if (timeAxis.toDayPosition > 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(timeAxis.toDayPosition, dpToPx(12))
        }
    }

    class TimeAxisAdapter(private val mPageTrack: PageTrack,
                          private val mPageName: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * These are set only by setTimeAxis, so that call has to come before the RecyclerView asks
         * for items.
         */
        private lateinit var mDataList: List<Game>
        private lateinit var mTimeAxis: Topic
        private val viewTypeGame = 0
        private val viewTypeCustom = 1
        private var showCustom = false

        fun setTimeAxis(timeAxis: Topic, isCustom: Boolean) {
            this.mTimeAxis = timeAxis
            // Throws if the topic's games list is null.
            this.mDataList = timeAxis.games!!
            this.showCustom = isCustom
        }

        /**
         * The holder cast holds because this is only reached from the game-layout branch of
         * onBindViewHolder.
         */
        private fun onGameItemClick(holder: RecyclerView.ViewHolder, game: Game, view: View) {
            val context = (holder as GameItemViewHolder).binding.root.context
            AppIntents.openGameDetail(context, game.id, mPageTrack.append("${mPageName}-时间轴[${mTimeAxis.topicName}]-游戏[${game.name}]"))
        }

        private fun onCustomItemClick(holder: RecyclerView.ViewHolder, game: Game, view: View) {
            val context = (holder as CustomTimeAxisViewHolder).binding.root.context
            AppIntents.openGameDetail(context, game.id, mPageTrack.append("${mPageName}-时间轴[${mTimeAxis.topicName}]-游戏[${game.name}]"))
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

        /**
         * Every position gets the same type, so a strip never mixes the two layouts.
         */
        override fun getItemViewType(position: Int): Int {
            return if (this.showCustom) viewTypeCustom else viewTypeGame
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameItemViewHolder) {
                val item = mDataList[position]
                val binding = holder.binding
                binding.viewModel = item
                // Only the first item gets a 12dp left inset. Other positions reset it to 0
                // because holders are recycled, and one that sat at position 0 may be reused
                // further along.
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    layoutParams.leftMargin = DensityUtils.dp2px(12f)
                } else {
                    layoutParams.leftMargin = DensityUtils.dp2px(0f)
                }
                binding.root.layoutParams = layoutParams
                binding.root.setOnClickListener { onGameItemClick(holder, item, it) }
                // Items labelled as today get the blue dot and all others get the gray one.
                if (item.relativeTime == "今天") {
                    binding.ivIcon.setBackgroundResource(R.drawable.oval_blue_bg)
                } else {
                    binding.ivIcon.setBackgroundResource(R.drawable.oval_light_gray)
                }
            } else if (holder is CustomTimeAxisViewHolder) {
                val item = mDataList[position]
                val binding = holder.binding
                binding.item = item
                binding.gameInfo = mTimeAxis
                binding.setFlagA(mTimeAxis.isShowFirstLine)
                binding.setFlagB(mTimeAxis.isShowSecondLine)
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    layoutParams.leftMargin = DensityUtils.dp2px(12f)
                } else {
                    layoutParams.leftMargin = DensityUtils.dp2px(0f)
                }
                binding.root.layoutParams = layoutParams
                binding.root.setOnClickListener { onCustomItemClick(holder, item, it) }
                // Taken together the three blue branches mean this: blue when the start is set and
                // the end is 0, or when the end is later than TimeUtils.getTime(). For example,
                // start 0 and end 0 gives gray. The end time is compared directly with getTime(),
                // so both must use the same unit.
                if (item.pointStartTime != 0L && item.pointEndTime == 0L) {
                    binding.ivIcon1.setBackgroundResource(R.drawable.oval_blue_bg)
                } else if (item.pointStartTime == 0L && item.pointEndTime > TimeUtils.getTime()) {
                    binding.ivIcon1.setBackgroundResource(R.drawable.oval_blue_bg)
                } else if (item.pointStartTime != 0L && item.pointEndTime > TimeUtils.getTime()) {
                    binding.ivIcon1.setBackgroundResource(R.drawable.oval_blue_bg)
                } else {
                    binding.ivIcon1.setBackgroundResource(R.drawable.oval_light_gray)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Throws ClassCastException if the RecyclerView's context is not an Activity.
            val inflater = (parent.context as Activity).layoutInflater
            return if (viewType == viewTypeGame) {
                val binding = DataBindingUtil.inflate<GameDetailBindingBase>(inflater, R.layout.item_time_axis_game, parent, false)
                GameItemViewHolder(binding)
            } else {
                val binding = DataBindingUtil.inflate<GameIconBaseBinding>(inflater, R.layout.item_custom_time_axis, parent, false)
                CustomTimeAxisViewHolder(binding)
            }
        }

        internal class GameItemViewHolder(val binding: GameDetailBindingBase) : RecyclerView.ViewHolder(binding.root)

        internal class CustomTimeAxisViewHolder(val binding: GameIconBaseBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
