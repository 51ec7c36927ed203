/*
 * Binds a horizontal timeline of games for a Topic, scrolled to the topic's current-day position.
 * The holder reuses one layout manager and one TimeAxisAdapter; bind feeds the topic into the
 * adapter and then reattaches it. The adapter shows every item with one of two layouts, picked by
 * a single flag. Each layout colours its dot icon from the game's timing fields. A tap opens the
 * game with a page-track path made of the page name, the topic name and the game name.
 */
package app.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailBindingBase
import app.binding.GameIconBaseBinding
import app.model.Game
import app.model.Topic
import app.util2.AppIntents
import app.util2.DimenUtils
import util.ResourceUtils
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.zhiqu.sdk.util.TimeUtils

class TimeAxisHolder(
        private var view: View,
        private val mPageTrack: PageTrack,
        private val mPageName: String
) : RecyclerView.ViewHolder(view) {

    private var recyclerView = view.findViewById<RecyclerView>(R.id.container_game)

    private var currentTimeAxis: Topic? = null

    private var layoutManager = LinearLayoutManager(view.context)

    private var adapter = TimeAxisAdapter(mPageTrack, mPageName)

    fun bind(timeAxis: Topic, isRemoveBlueTheme: Boolean) {
        // The same Topic (by equals) bound again is skipped, which keeps the current scroll
        // position.
        if (timeAxis == currentTimeAxis) {
            return
        }
        currentTimeAxis = timeAxis
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        adapter.update(timeAxis, isRemoveBlueTheme)
        // update does not notify the adapter, so setting the adapter again is what makes the list
        // refresh with the new data.
        recyclerView.adapter = adapter

        // Position 0 needs no scroll. Other positions are placed 16 dp from the left edge, which
        // matches the first item's left margin.
        if (timeAxis.toDayPosition > 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    timeAxis.toDayPosition, ResourceUtils.dpToPx(16))
        }
    }

    class TimeAxisAdapter(
            private val mPageTrack: PageTrack,
            private val mPageName: String
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Filled only by update, which must run before the adapter is attached; otherwise
         * getItemCount throws. update also throws if the topic's games list is null.
         */
        private lateinit var mDataList: List<Game>
        private var normalViewType = 0
        private val highlightViewType = 1
        private var highlightEnabled = false
        private lateinit var mTimeAxis: Topic

        fun update(timeAxis: Topic, highlightEnabled: Boolean) {
            mTimeAxis = timeAxis
            mDataList = timeAxis.games!!
            this.highlightEnabled = highlightEnabled
        }

        override fun getItemCount(): Int {
            return mDataList.size
        }

        override fun getItemViewType(position: Int): Int {
            // The type is the same for every position: all items use the custom layout when
            // highlighting is enabled, and the plain layout otherwise.
            return if (highlightEnabled) highlightViewType else normalViewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is GameItemHolder) {
                val gameItem = mDataList[position]
                val binding = holder.binding
                binding.viewModel = gameItem
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Recycled views keep their old margins, so the margin is reset to zero for every
                // position other than the first.
                if (position == 0) {
                    params.leftMargin = DimenUtils.dpToPx(16f)
                } else {
                    params.leftMargin = DimenUtils.dpToPx(0F)
                }
                binding.root.layoutParams = params
                binding.root.setOnClickListener {
                    onGameItemClick(holder, gameItem, this, it)
                }
                // 使用relativeTime字段决定是否点亮icon
                if (gameItem.relativeTime == "今天") {
                    binding.ivIcon.setBackgroundResource(R.drawable.oval_blue_bg)
                } else {
                    binding.ivIcon.setBackgroundResource(R.drawable.oval_light_gray)
                }
            } else if (holder is CustomTimeAxisHolder) {
                val gameItem = mDataList[position]
                val binding = holder.binding
                binding.item = gameItem
                binding.gameInfo = mTimeAxis
                binding.showFirstLine = mTimeAxis.isShowFirstLine
                binding.showSecondLine = mTimeAxis.isShowSecondLine
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                if (position == 0) {
                    params.leftMargin = DimenUtils.dpToPx(16f)
                } else {
                    params.leftMargin = DimenUtils.dpToPx(0F)
                }
                binding.root.layoutParams = params
                binding.root.setOnClickListener {
                    onCustomGameItemClick(holder, gameItem, this, it)
                }
                // 时间没满足，灰色
                if (gameItem.pointStartTime != 0L
                        && gameItem.pointEndTime == 0L) {
                    binding.ivIcon1.setBackgroundResource(R.drawable.oval_blue_bg)
                } else if (gameItem.pointStartTime == 0L
                        && gameItem.pointEndTime > TimeUtils.getTime()) {
                    binding.ivIcon1.setBackgroundResource(R.drawable.oval_blue_bg)
                } else if (gameItem.pointStartTime != 0L
                        && gameItem.pointEndTime > TimeUtils.getTime()) {
                    binding.ivIcon1.setBackgroundResource(R.drawable.oval_blue_bg)
                } else {
                    binding.ivIcon1.setBackgroundResource(R.drawable.oval_light_gray)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The view type comes from getItemViewType, so the flag set in update decides which
            // layout is inflated.
            return if (viewType == normalViewType) {
                var binding: GameDetailBindingBase = DataBindingUtil.inflate(
                        (parent.context as Activity).layoutInflater, R.layout.item_time_axis_game,
                        parent, false)
                GameItemHolder(binding)
            } else {   // 定制化时间轴
                var binding: GameIconBaseBinding = DataBindingUtil.inflate(
                        (parent.context as Activity).layoutInflater, R.layout.item_custom_time_axis,
                        parent, false)
                CustomTimeAxisHolder(binding)
            }
        }

        private fun onGameItemClick(holder: RecyclerView.ViewHolder, gameItem: Game, adapter: TimeAxisAdapter, view: View) {
            // The game's page-track entry is the holder's track with the page name, the timeline
            // topic name and the game name appended.
            AppIntents.openGame(
                    (holder as GameItemHolder).binding.root.context, gameItem.id,
                    adapter.mPageTrack.append(
                            "${adapter.mPageName}-时间轴[${adapter.mTimeAxis.topicName}]-游戏[${gameItem.name}]"))
        }

        private fun onCustomGameItemClick(holder: RecyclerView.ViewHolder, gameItem: Game, adapter: TimeAxisAdapter, view: View) {
            AppIntents.openGame(
                    (holder as CustomTimeAxisHolder).binding.root.context, gameItem.id,
                    adapter.mPageTrack.append(
                            "${adapter.mPageName}-时间轴[${adapter.mTimeAxis.topicName}]-游戏[${gameItem.name}]"))
        }

        class GameItemHolder(val binding: GameDetailBindingBase) : RecyclerView.ViewHolder(binding.root)

        class CustomTimeAxisHolder(val binding: GameIconBaseBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
