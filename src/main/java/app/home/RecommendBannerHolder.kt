/*
 * Shows a horizontal row of recommendation banners, each one screen-fifth wide, that opens a route
 * and logs an event when tapped. bind installs a fresh layout manager and RecommendAdapter on the
 * holder's RecyclerView each time it runs. When there are more than five items, it also adds a
 * scroll indicator and, the first time only, plays a short demo scroll that ends back at the
 * start. The autoScrolled flag is shared between the delayed scroll and the scroll listener, so
 * the demo runs once per holder.
 */
package app.home

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendItemBinding2
import app.model.Recommend
import app.util2.DimenUtils
import app.util2.EventTracker
import util.ResourceUtils
import app.util2.RouteDispatcher
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.AutoScrollLayoutManager

class RecommendBannerHolder(view: RecyclerView) : RecyclerView.ViewHolder(view) {

    private var recyclerView = view

    /**
     * Set by the scroll listener the first time scrolling settles, after which no more demo
     * scrolls are scheduled from bind.
     */
    private var autoScrolled = false

    fun bind(recommendList: List<Recommend>) {
        // Five items exactly fill the screen width (see itemWidth), so only a longer list can
        // scroll and needs the indicator and demo scroll.
        if (recommendList.size > 5) {
            recyclerView.addItemDecoration(RecommendAdapter.ScrollIndicatorDecoration())
            if (!autoScrolled) {
                // After one second the row scrolls forward to position 5. When that scroll goes
                // idle, the listener below returns it to position 0, so the user sees that the row
                // scrolls.
                recyclerView.postDelayed({
                    smoothScrollToFifth(recyclerView)
                }, 1000)
                recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Only the first idle state with autoScrolled still false triggers the
                        // return scroll; later idles do nothing.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !autoScrolled) {
                            autoScrolled = true
                            this@RecommendBannerHolder.recyclerView.smoothScrollToPosition(0)
                        }
                    }
                })
            }
        }
        val layoutManager = AutoScrollLayoutManager(recyclerView.context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        val adapter = RecommendAdapter(recommendList)
        recyclerView.adapter = adapter
    }

    private fun smoothScrollToFifth(recyclerView: RecyclerView) {
        recyclerView.smoothScrollToPosition(5)
    }

    class RecommendAdapter(
            private val recommendList: List<Recommend>
    ) : RecyclerView.Adapter<RecommendAdapter.RecommendItemHolder>() {

        /**
         * Fixed once per adapter. For example, a 1080 px screen gives 216 px per item, so five
         * items span the screen.
         */
        private val itemWidth = DimenUtils.getScreenWidth(App.getAppContext()) / 5

        class RecommendItemHolder(val binding: RecommendItemBinding2) : RecyclerView.ViewHolder(binding.root) {

            fun bind(recommend: Recommend) {
                binding.recommendItem = recommend
                binding.root.setOnClickListener { onItemClick(recommend, it) }
            }

            /**
             * First dispatches the route, then logs a click event whose extra fields depend on
             * type and, for "view", on link. "dream_work_games", unknown links and unlisted types
             * log nothing.
             */
            private fun onItemClick(recommend: Recommend, view: View) {
                RouteDispatcher.route(view.context, recommend.type, recommend.link,
                        recommend.name, recommend.showType,
                        recommend.link, recommend.topicName,
                        pageTrack = PageTrack("首页-推荐位[${recommend.name}]"))
                when (recommend.type) {
                    "view" -> when (recommend.link) {
                        "common_new_game" -> EventTracker.track("recommend_item_click",
                                "推荐位名称", recommend.name, "推荐位类型", "页面",
                                "页面", "普通网游新游")
                        "stand_alone_new_game" -> EventTracker.track("recommend_item_click",
                                "推荐位名称", recommend.name, "推荐位类型", "页面",
                                "页面", "单机游戏新游")
                        "dream_work_games" -> {
                        }
                        "class" -> EventTracker.track("recommend_item_click",
                                "推荐位名称", recommend.name, "推荐位类型", "页面",
                                "页面", "分类")
                        "rank" -> EventTracker.track("recommend_item_click",
                                "推荐位名称", recommend.name, "推荐位类型", "页面",
                                "页面", "排行榜")
                        "game" -> EventTracker.track("recommend_item_click",
                                "推荐位名称", recommend.name, "推荐位类型", "页面",
                                "页面", "新游")
                        "server" -> EventTracker.track("recommend_item_click",
                                "推荐位名称", recommend.name, "推荐位类型", "页面",
                                "页面", "总开服表")
                        "welfare_new_game" -> EventTracker.track("recommend_item_click",
                                "推荐位名称", recommend.name, "推荐位类型", "页面",
                                "页面", "福利网游新游")
                        else -> {
                        }
                    }
                    "topic" -> EventTracker.track("recommend_item_click", "推荐位名称",
                            recommend.name, "推荐位类型", "专题", "专题名字", recommend.topicName)
                    "classify" -> EventTracker.track("recommend_item_click", "推荐位名称",
                            recommend.name, "推荐位类型", "页面", "页面", "精选分类")
                    "lannelia" -> EventTracker.track("recommend_item_click", "推荐位名称",
                            recommend.name, "推荐位类型", "版块", "版块", recommend.name)
                    "url" -> EventTracker.track("recommend_item_click",
                            "推荐位名称", recommend.name, "推荐位类型", "链接",
                            "链接", recommend.link)
                }
            }
        }

        override fun onBindViewHolder(holder: RecommendItemHolder, position: Int) {
            // The width is set in a posted task rather than during the bind. The root was inflated
            // without a parent, so it gets its layout params from RecyclerView only when added.
            holder.binding.root.post {
                applyItemWidth(holder, this)
            }
            holder.bind(recommendList[position])
        }

        private fun applyItemWidth(holder: RecommendItemHolder, recommendAdapter: RecommendAdapter) {
            val view = holder.binding.root
            val layoutParams = holder.binding.root.layoutParams
            layoutParams.width = recommendAdapter.itemWidth
            view.layoutParams = layoutParams
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendItemHolder {
            // Assumes the parent's context is an Activity; any other context throws
            // ClassCastException.
            val activity = parent.context as Activity
            val binding = RecommendItemBinding2.inflate(activity.layoutInflater)
            return RecommendItemHolder(binding)
        }

        override fun getItemCount(): Int = recommendList.size

        /**
         * Draws a short horizontal track centred at the bottom of the RecyclerView, with a thumb
         * whose position follows the scroll offset.
         */
        class ScrollIndicatorDecoration : RecyclerView.ItemDecoration() {

            private val strokeWidth = ResourceUtils.dpToPx(4)
            private val indicatorWidth = ResourceUtils.dpToPx(24)
            private val thumbWidth = ResourceUtils.dpToPx(12)

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                // This is the left end of the track, not its centre: half the track width to the
                // left of the view's middle.
                val centerX = (parent.width / 2 - indicatorWidth / 2).toFloat()
                // Raised by half the stroke so the thick line fits inside the view's bottom edge.
                val centerY = parent.height.toFloat() - strokeWidth / 2
                val paint = Paint().apply {
                    isAntiAlias = true
                    color = ContextCompat.getColor(parent.context, R.color.bg_caccce)
                    strokeCap = Paint.Cap.ROUND
                    strokeWidth = this@ScrollIndicatorDecoration.strokeWidth.toFloat()
                }
                c.drawLine(centerX, centerY, centerX + indicatorWidth, centerY, paint)
                val thumbLength = parent.computeHorizontalScrollExtent() // 水平方向可见内容长度
                val thumbOffset =
                        parent.computeHorizontalScrollOffset() // 水平方向内容偏移，也就是水平方向的滚动距离
                val computeHorizontalScrollRange = parent.computeHorizontalScrollRange() // 水平方向可以滚动的总长度
                // The thumb moves only when content is wider than the visible area; otherwise the
                // whole track is drawn in the theme colour.
                if (computeHorizontalScrollRange - thumbLength > 0) {
                    val thumbOffsetPercentage =
                            thumbOffset / (computeHorizontalScrollRange - thumbLength).toFloat()
                    // The thumb travels 24 − 12 = 12 dp. For example, range 1000, extent 400 and
                    // offset 300 give 300 / 600 = 0.5, so the thumb starts 6 dp into the track.
                    val thumbDrawOffset = (indicatorWidth - thumbWidth) * thumbOffsetPercentage
                    paint.color = ContextCompat.getColor(parent.context, cn.jzvd.R.color.colorBlueTheme)
                    c.drawLine(centerX + thumbDrawOffset, centerY,
                            centerX + thumbWidth + thumbDrawOffset, centerY, paint)
                } else {
                    paint.color = ContextCompat.getColor(parent.context, cn.jzvd.R.color.colorBlueTheme)
                    c.drawLine(centerX, centerY, centerX + indicatorWidth, centerY, paint)
                }
            }


        }
    }
}
