/*
 * Drives a RecyclerView feed: each LanneliaItem is given a view type by the first of its nullable
 * fields that is set, a matching holder is inflated, and that holder is bound with tracking data
 * and a page name built from the hosting fragment. The holders for the looping banner, the
 * rotation atlas and the sort header are kept in fields after creation, so
 * pauseTurning/startTurning and outside callers can reach them. The sort header holder shares the
 * TopicFeedViewModel with the fragment and switches its list type from a popup. The footer
 * callback supplies the end hint and scrolls back to the top on tap.
 */
package app.lannelia.list

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.event.AnalyticsEvents
import bus.RxBus
import app.animation.ColorEvaluator
import app.banner.BannerAdapter
import app.base2.FooterAdapter
import app.binding.AbstractItemBinding
import app.binding.LanneliaCardBigImageBinding
import app.binding.LanneliaGameVideoBinding
import app.binding.LanneliaIconWallItemBinding
import app.binding.LanneliaRankingItemBinding
import app.binding.BigImageGameItemBinding
import app.binding.CheckableLayoutBinding
import app.binding.GameItemBindingBase
import app.binding.ItemLanneliaAtlasTopicBinding
import app.binding.ItemLanneliaHorizontalTopicBinding
import app.binding.ItemLanneliaTopicBinding
import app.binding.ItemRecommendWallBinding
import app.binding.ItemTimeAxisBinding
import app.binding.LoopingBannerBinding
import app.binding.RecommendItemBinding
import app.home.cards.AtlasViewHolder
import app.home.cards.BannerHolder as BannerHolder2
import app.home.cards.GameListViewHolder
import app.home.cards.GameViewHolder
import app.home.cards.HorizontalListViewHolder
import app.home.cards.IconWallViewHolder
import app.home.cards.TimeAxisViewHolder
import app.home.cards.TopicListHolder
import app.home.cards.TopicSummaryHolder
import app.home.cards.TopicViewHolder
import app.home.cards.TopicViewHolder2
import app.model.Rotation
import app.model.TabColorUtils
import app.model.Topic
import app.util2.ContextUtils
import app.util2.DensityUtils
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.widget.CheckableRelativeLayout
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.game.lannelia.LanneliaIndicatorView
import com.gh.zqzs.view.game.lannelia.LanneliaListFragment
import com.gh.zqzs.view.game.lannelia.holder.LanneliaBigImageGameHolder
import com.gh.zqzs.view.game.lannelia.holder.LanneliaVideoGameHolder
import com.to.aboomy.pager2banner.Banner

class LanneliaListAdapter(private val fragment: LanneliaListFragment, private val viewModel: TopicFeedViewModel, private val pageTrack: PageTrack)
    : FooterAdapter<LanneliaItem>(), FooterAdapter.FooterCallback {
    /**
     * Prefix depends on the fragment's activity at call time: inside MainActivity it is the top
     * tab text "顶栏[tab name]", otherwise the section text "版块[ name]"; every holder's page name
     * starts with it.
     */
    private fun buildPageName(): String {
        val mainPageName: String = if (fragment.activity is MainActivity) "顶栏[${fragment.getHomeTabs()?.name}]"
        else "版块[ ${fragment.getLanneliaName()}]"
        return mainPageName
    }

    init {
        // Registering itself makes FooterAdapter use getEndHint and onEndClick below for the
        // list's footer.
        this.setFooterCallback(this)
    }

    /**
     * Order decides the type when several fields are set: an item with both game and topic becomes
     * TYPE_GAME because game is tested first. An item with none of these fields set also falls
     * back to TYPE_GAME.
     */
    override fun getItemType(item: LanneliaItem): Int {
        return when {
            item.banners != null -> TYPE_BANNER
            item.recommendList != null -> TYPE_RECOMMEND
            item.game != null -> TYPE_GAME
            item.atlasTopic != null -> TYPE_ATLAS
            item.horizontalTopic != null -> TYPE_HORIZONTAL
            item.topic != null -> TYPE_TOPIC
            item.timeAxisTopic != null -> TYPE_TIME_AXIS
            item.summaryTopic != null -> TYPE_SUMMARY
            item.bigImageTopic != null -> TYPE_BIGIMAGE_GAME
            item.gameList != null -> TYPE_GAME_LIST
            item.anotherTopic != null -> TYPE_ANOTHER_TOPIC
            item.iconWallTopic != null -> TYPE_ICON_WALL
            item.rotationAtlas != null -> TYPE_ROTATION_ATLAS
            item.videoGame != null -> TYPE_VIDEO_GAME
            item.cardBigImage != null -> TYPE_CARD_BIG_IMAGE
            else -> TYPE_GAME
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type, so a holder class with no branch
     * here is left unbound.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: LanneliaItem, position: Int) {
        when (holder) {
            is GameViewHolder -> {
                val pageName = buildPageName() + "-专题[${item.game?.topicName}]-游戏[${item.game?.name}]"
                //这是专题中的最后一个游戏
                val isTopicEnd = items.getOrNull(position + 1)?.let {
                    it.game == null && it.videoGame == null && it.bigImageTopic == null
                } ?: true
                // True when the previous item is none of atlas, game, video game or big-image
                // topic, or at position 0 where getOrNull(-1) is null; in the example above both
                // games get false.
                val isLastSmallPicGame = items.getOrNull(position - 1)?.let {
                    it.atlasTopic == null && it.game == null && it.videoGame == null && it.bigImageTopic == null
                } ?: true
                // The plain page name goes to the holder, while the track gets the extra "-下载按钮"
                // suffix for the download button.
                holder.bind(item.game!!, isLastSmallPicGame, isTopicEnd, pageName, pageTrack.append("$pageName-下载按钮"))
            }

            is LanneliaVideoGameHolder -> {
                // Uses the same neighbour rules as plain games, so video games and big-image
                // topics count as part of one run of topic games.
                val pageName = buildPageName() + "-专题[${item.videoGame?.topicName}]-游戏[${item.videoGame?.name}]"
                //这是专题中的最后一个游戏
                val isTopicEnd = items.getOrNull(position + 1)?.let {
                    it.game == null && it.videoGame == null && it.bigImageTopic == null
                } ?: true
                val isLastSmallPicGame = items.getOrNull(position - 1)?.let {
                    it.atlasTopic == null && it.game == null && it.videoGame == null && it.bigImageTopic == null
                } ?: true
                holder.bind(fragment, item.videoGame!!, isLastSmallPicGame, isTopicEnd, pageTrack.append(pageName), position)
            }

            is TopicListHolder -> holder.bindList(item.recommendList, pageTrack, buildPageName())

            is AtlasViewHolder -> holder.bind(item.atlasTopic,
                    pageTrack,
                    buildPageName() + "-专题[${item.atlasTopic?.topicName}]")

            is BannerHolder -> holder.setData(item.banners)

            is HorizontalListViewHolder -> {
                holder.bind(item.horizontalTopic?.games,
                        pageTrack,
                        buildPageName() + "-专题[${item.horizontalTopic?.topicName}]")
            }
            is TimeAxisViewHolder -> {
                // The flag is true only when indexShowType is exactly "manual_time_axis".
                holder.bindTimeAxis(item.timeAxisTopic!!, item.timeAxisTopic.indexShowType == "manual_time_axis")
            }
            is TopicSummaryHolder -> {
                holder.bindSummary(item.summaryTopic, fragment)
            }

            is GameListViewHolder -> {
                // The title text is read before bindData runs, so the track uses whatever text the
                // title view holds at that moment.
                holder.bindData(item.gameList
                        ?: emptyList(),
                        pageTrack.append(buildPageName() + "-安利墙-" + holder.binding.tvTitle.text))
            }
            is LanneliaBigImageGameHolder -> {
                //这是专题中的最后一个游戏
                val isTopicEnd = items.getOrNull(position + 1)?.let {
                    it.game == null && it.videoGame == null && it.bigImageTopic == null
                } ?: true
                val isLastSmallPicGame = items.getOrNull(position - 1)?.let {
                    it.atlasTopic == null && it.game == null && it.videoGame == null && it.bigImageTopic == null
                } ?: true
                // Unlike the game branches, this one passes the base pageTrack and the page name
                // separately and lets the holder combine them.
                holder.bind(fragment, item.bigImageTopic, isLastSmallPicGame, isTopicEnd, pageTrack, buildPageName(), position)
            }

            is TopicViewHolder -> {
                holder.bindTopic(item.topic!!)
            }

            is TopicSortHolder -> {
                // Records this header's adapter position in the fragment; the sort popup later
                // scrolls to that threshold minus one, the item just above the header.
                fragment.setScrollThreshold(position)
                holder.binding.info = item.anotherTopic
                holder.bind(item.anotherTopic!!, viewModel, fragment)
            }

            is IconWallViewHolder -> holder.bind(item.iconWallTopic, pageTrack.append(buildPageName() + "-图标墙[${item.iconWallTopic!!.topicName}]"))
            is BannerHolder2 -> {
                val rotationAtlas = item.rotationAtlas
                rotationAtlas?.let { it1 ->
                    if (it1.atlasImageLimit < it1.atlasContents!!.size)
                        holder.bindBanner(it1.atlasContents!!.subList(0, it1.atlasImageLimit), it1)
                    else
                        holder.bindBanner(it1.atlasContents, it1)
                }
            }

            is TopicViewHolder2 -> {
                holder.bind(item.cardBigImage,
                        pageTrack,
                        buildPageName() + "-卡片式大图[${item.cardBigImage?.topic?.topicName}]")
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation uses the fragment's inflater, not the parent's context.
        val layoutInflater = fragment.layoutInflater
        return when (viewType) {
            TYPE_VIDEO_GAME -> {
                return LanneliaVideoGameHolder(LanneliaGameVideoBinding.inflate(layoutInflater, parent, false))
            }
            TYPE_GAME -> GameViewHolder(GameItemBindingBase.inflate(layoutInflater, parent, false))
            TYPE_BANNER -> {
                val view = layoutInflater.inflate(R.layout.item_banner_viewpager, parent, false)
                // Only the latest banner holder is kept, so pauseTurning/startTurning reach just
                // the most recently created one.
                viewPagerHolder = BannerHolder(view, fragment, pageTrack, buildPageName())
                return viewPagerHolder!!
            }
            TYPE_ATLAS -> AtlasViewHolder(ItemLanneliaTopicBinding.inflate(layoutInflater, parent, false))
            TYPE_RECOMMEND -> TopicListHolder(RecommendItemBinding.inflate(layoutInflater, parent, false))
            TYPE_HORIZONTAL -> HorizontalListViewHolder(ItemLanneliaHorizontalTopicBinding.inflate(layoutInflater, parent, false))
            TYPE_SUMMARY -> TopicSummaryHolder(LanneliaRankingItemBinding.inflate(layoutInflater, parent, false))
            TYPE_TOPIC -> TopicViewHolder(fragment, ItemLanneliaAtlasTopicBinding.inflate(layoutInflater, parent, false), pageTrack, buildPageName())
            TYPE_TIME_AXIS -> TimeAxisViewHolder(ItemTimeAxisBinding.inflate(layoutInflater, parent, false), pageTrack, buildPageName())
            TYPE_GAME_LIST -> GameListViewHolder(ItemRecommendWallBinding.inflate(layoutInflater, parent, false), pageTrack, buildPageName())
            TYPE_BIGIMAGE_GAME -> LanneliaBigImageGameHolder(BigImageGameItemBinding.inflate(layoutInflater, parent, false))
            TYPE_ANOTHER_TOPIC -> {
                // Stored so code outside the adapter can reach the sort header through
                // anotherTopicHolder.
                anotherTopicHolder = TopicSortHolder(DataBindingUtil.inflate<AbstractItemBinding>(layoutInflater, R.layout.item_topic_new, parent, false))
                return anotherTopicHolder
            }

            TYPE_ICON_WALL -> IconWallViewHolder(LanneliaIconWallItemBinding.inflate(layoutInflater, parent, false))
            TYPE_ROTATION_ATLAS -> {
                rotationAtlasHolder = BannerHolder2(LoopingBannerBinding.inflate(layoutInflater, parent, false), pageTrack, buildPageName())
                return rotationAtlasHolder!!
            }
            TYPE_CARD_BIG_IMAGE -> TopicViewHolder2(LanneliaCardBigImageBinding.inflate(layoutInflater, parent, false))
            else -> GameViewHolder(GameItemBindingBase.inflate(layoutInflater, parent, false))
        }
    }

    private var viewPagerHolder: BannerHolder? = null
    private var rotationAtlasHolder: BannerHolder2? = null
    /**
     * Reading this before any TYPE_ANOTHER_TOPIC holder has been created throws
     * UninitializedPropertyAccessException, since it is lateinit.
     */
    lateinit var anotherTopicHolder: TopicSortHolder

    /**
     * Stops auto-turning on both banner kinds; a holder that was never created is skipped by the
     * safe calls.
     */
    fun pauseTurning() {
        viewPagerHolder?.pauseTurning()
        rotationAtlasHolder?.stopAutoTurn()
    }

    fun startTurning() {
        viewPagerHolder?.startTurning()
        rotationAtlasHolder?.startAutoTurn()
    }

    override fun getEndHint(): String = "这里已经是我的底线了~点击回顶部↑"

    /**
     * Tapping the footer scrolls the fragment's list back to the top.
     */
    override fun onEndClick() {
        fragment.apply {
            scrollToTop()
        }
    }

    /**
     * Sort header for a topic's game list: bind fills the fragment's count and sort labels and the
     * header label and sets the view model's list type, and a tap opens a popup with three sort
     * choices.
     */
    class TopicSortHolder(val binding: AbstractItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var topic: Topic
        private lateinit var viewModel: TopicFeedViewModel
        private lateinit var fragment: LanneliaListFragment
        private val checkBoxes = ArrayList<CheckableRelativeLayout>()
        /**
         * Empty until the first bind; afterwards it holds the latest choice, so a rebind keeps the
         * user's pick instead of the topic's default.
         */
        private var sortType = ""
        var sortPopup: PopupWindow? = null

        /**
         * Checks only the box at the given index and unchecks the rest; before the popup is first
         * built the list is empty and nothing happens.
         */
        private fun updateChecked(position: Int) {
            checkBoxes.forEachIndexed { index, checkableRelativeLayout ->
                checkableRelativeLayout.isChecked = index == position
            }
        }

        fun bind(topic: Topic, viewModel: TopicFeedViewModel, fragment: LanneliaListFragment) {
            this.topic = topic
            this.viewModel = viewModel
            this.fragment = fragment
            // Example: a first bind with topic.sortType "download" stores "download"; if the user
            // then picks "score", later binds keep "score".
            if (sortType.isBlank()) {
                sortType = topic.sortType!!
            }
            // The pending flag and the filter key are set on every bind, before the list type is
            // changed below.
            viewModel.pendingLoad = true
            viewModel.setFilterKey(topic.topicId)
            // "as_created", "hot", "download" and "created" all map to the hot list; any other
            // value leaves the labels and list type untouched.
            when (sortType) {
                "as_created", "hot", "download", "created" -> {
                    fragment.getGameCountTv().text = "共" + topic.topicGameCount + "款游戏"
                    fragment.getSortTypeTv().text = fragment.getString(R.string.hot_recommend)
                    binding.tvSortType.text = fragment.getString(R.string.hot_recommend)
                    viewModel.changeListType("hot")
                }
                "updated" -> {
                    fragment.getGameCountTv().text = "共" + topic.topicGameCount + "款游戏"
                    fragment.getSortTypeTv().text = fragment.getString(R.string.update_newest)
                    binding.tvSortType.text = fragment.getString(R.string.update_newest)
                    viewModel.changeListType("updated")
                }
                "score" -> {
                    fragment.getGameCountTv().text = "共" + topic.topicGameCount + "款游戏"
                    fragment.getSortTypeTv().text = fragment.getString(R.string.highest_score)
                    binding.tvSortType.text = fragment.getString(R.string.highest_score)
                    viewModel.changeListType("score")
                }
            }

            // The click listener is set on each bind, so the popup always opens after topic,
            // viewModel and fragment are assigned.
            binding.tvSortType.setOnClickListener { showSortPopup(it) }
        }

        fun showSortPopup(relativeView: View) {
            // The popup is built once per holder; later calls reuse it and only refresh the check
            // marks.
            if (this.sortPopup == null) {
                val dialogBinding = DataBindingUtil.inflate<CheckableLayoutBinding>((binding.root.context as Activity).layoutInflater, R.layout.dialog_show_sort_type, null, false)
                // Fixed width of 75dp converted to pixels; height wraps the three options.
                sortPopup = PopupWindow(dialogBinding.root, DensityUtils.dpToPx(75f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
                dialogBinding.apply {
                    layoutFirst.initView()
                    layoutSecond.initView()
                    layoutThird.initView()
                    // Added in order first, second, third so their indices 0, 1, 2 match the
                    // updateChecked calls in the click handlers.
                    checkBoxes.add(layoutFirst)
                    checkBoxes.add(layoutSecond)
                    checkBoxes.add(layoutThird)

                    // Each option updates both labels, scrolls to the item above the header, moves
                    // the check mark, switches the list type, remembers the choice and closes the
                    // popup.
                    titleView.setOnClickListener {
                        binding.tvSortType.text = fragment.getString(R.string.hot_recommend)
                        fragment.getSortTypeTv().text = fragment.getString(R.string.hot_recommend)
                        fragment.scrollToPosition2(fragment.getScrollThreshold() - 1)
                        updateChecked(0)
                        viewModel.changeListType("hot")
                        sortType = "hot"
                        sortPopup!!.dismiss()
                    }

                    valueView.setOnClickListener {
                        binding.tvSortType.text = fragment.getString(R.string.update_newest)
                        fragment.getSortTypeTv().text = fragment.getString(R.string.update_newest)
                        fragment.scrollToPosition2(fragment.getScrollThreshold() - 1)
                        updateChecked(1)
                        viewModel.changeListType("updated")
                        sortType = "updated"
                        sortPopup!!.dismiss()
                    }

                    subtitleView.setOnClickListener {
                        binding.tvSortType.text = fragment.getString(R.string.highest_score)
                        fragment.getSortTypeTv().text = fragment.getString(R.string.highest_score)
                        fragment.scrollToPosition2(fragment.getScrollThreshold() - 1)
                        updateChecked(2)
                        viewModel.changeListType("score")
                        sortType = "score"
                        sortPopup!!.dismiss()
                    }
                }
                sortPopup!!.contentView = dialogBinding.root
                // Outside-touchable plus focusable lets a tap outside the popup dismiss it.
                sortPopup!!.isOutsideTouchable = true
                sortPopup!!.isFocusable = true
            }
            // Check marks are synced to the current sortType on every show, including the default
            // taken from the topic.
            when (sortType) {
                "as_created", "download", "hot", "created" -> updateChecked(0)
                "updated" -> updateChecked(1)
                "score" -> updateChecked(2)
            }
            // Drops the popup 3dp left of and 10dp up from the anchor's lower-left corner.
            sortPopup!!.showAsDropDown(relativeView, -DensityUtils.dpToPx(3f).toInt(), -DensityUtils.dpToPx(10f).toInt())
        }
    }

    /**
     * Looping banner at the top of the feed: setData rebuilds the banner only when the list
     * changed, and inside MainActivity it tints the holder background from each page's color and
     * blends it while swiping.
     */
    class BannerHolder(private val view: View, private val fragment: LanneliaListFragment, private val pageTrack: PageTrack, private val pageName: String)
        : RecyclerView.ViewHolder(view) {
        /**
         * Copy of the last list used, compared by isListChanged to skip needless rebuilds.
         */
        private val items = ArrayList<Rotation>()
        private val banner = view.findViewById<Banner>(R.id.looping_banner)

        init {
            // 高度按屏幕宽度减去左右边距后的 3:4 比例
            val screenWidth = ContextUtils.getScreenWidth(App.instance)
            // Example: a screen 1080 px wide at density 3 gives dpToPx(32) = 96, so height = (1080
            // - 96) * 3 / 4 = 738 px with integer division. These params replace the ones from
            // inflation.
            view.layoutParams = ViewGroup.LayoutParams(screenWidth, (screenWidth - dpToPx(32)) * 3 / 4)
            fragment.isFirstPosition = true
        }

        fun setData(list: List<Rotation>?) {
            // A null or empty list leaves the banner as it was.
            if (list == null || list.isEmpty()) return
            val isProductor = isListChanged(list)
            if (!isProductor) return
            // Indicator dots are 5dp, 6.5dp apart, white at half alpha (128), with the selected
            // dot fully white and scaled 4 times.
            val indicatorView = LanneliaIndicatorView(view.context)
                    .setIndicatorColor(Color.argb(128, 255, 255, 255))
                    .setSelectedColor(Color.WHITE)
                    .setDotSize(dpToPx(5f))
                    .setSelectedScale(4f)
                    .setDotSpacing(dpToPx(6.5f))
            // Pins the indicator to the bottom-right corner, 8dp above the bottom and 28dp from
            // the right.
            indicatorView.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                bottomMargin = dpToPx(8)
                rightMargin = dpToPx(28)
            }
            banner.setPageMargin(0, dpToPx(16))
            banner.addPageTransformer(ScalePageTransformer())
            // Pages auto-turn every 5000 ms.
            banner.setAutoTurningTime(5000L)
            banner.setIndicator(indicatorView)
            banner.setAdapter(BannerAdapter((view.context as Activity).layoutInflater, list, pageTrack, pageName))

            // Outside MainActivity the banner keeps its default background and no page listener is
            // added.
            if (fragment.activity !is MainActivity)
                return
            // Color strings Color.parseColor accepts, such as "#FF0000", give that color; any that
            // make it throw fall back to the current home tab's color.
            fun parseColorOrDefault(colorName: String): Int {
                return try {
                    Color.parseColor(colorName)
                } catch (e: Exception) {
                    val tabColor = TabColorUtils.getTabColor(fragment.getHomeTabs())
                    tabColor
                }
            }

            // Stores the color in the tab's cachedIndex, posts BannerChange and paints a
            // top-to-bottom gradient from the color to fully transparent.
            fun applyBackground(color: Int) {
                if (fragment.activity is MainActivity) {
                    fragment.getHomeTabs()?.cachedIndex = color
                    RxBus.post(AnalyticsEvents.BannerChange)
                    view.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, 0x00000000))
                }
            }

            //按当前页设置背景色
            applyBackground(parseColorOrDefault(list[banner.getCurrentPager() % list.size].backgroundColor))
            //构造listener用于banner切换时背景色的变化
            banner.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Positions are reduced modulo the list size and the next page wraps to 0:
                    // with 3 items, position 5 gives index 2 and a next index of 0.
                    val index = position % list.size
                    val fromColor = parseColorOrDefault(list[index].backgroundColor)
                    val toColor = parseColorOrDefault(list[if (index == list.size - 1) 0 else index + 1].backgroundColor)
                    // The background follows ColorEvaluator's result between the current and next
                    // page colors at the scroll fraction positionOffset.
                    val resultColor = ColorEvaluator.evaluate(fromColor, toColor, positionOffset)
                    applyBackground(resultColor)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Only the cached color and the event change here; the visible background is
                    // left to onPageScrolled.
                    fragment.getHomeTabs()?.cachedIndex = parseColorOrDefault(list[banner.getCurrentPager() % list.size].backgroundColor)
                    RxBus.post(AnalyticsEvents.BannerChange)
                }
            })
        }

        fun pauseTurning() = banner.stopTurning()

        fun startTurning() = banner.startTurning()


        /**
         * A size difference replaces the cache and returns true, so the first call with any
         * non-empty list rebuilds; with equal sizes, icons are compared pairwise and any mismatch
         * returns true.
         */
        private fun isListChanged(list: List<Rotation>): Boolean {
            if (list.size != items.size) {
                items.clear()
                items.addAll(list)
                return true
            }
            for (i in list.indices) {
                if (list[i].icon != items[i].icon) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Shrinks neighbouring pages vertically: position 0 (centred) gives scale 1.0, ±0.5 gives 0.9,
     * -1 gives 0.8, and any page beyond 1 on the right stays at 0.8.
     */
    class ScalePageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            if (position <= 1) { // (-Infinity,1]
                page.scaleY = MIN_SCALE + (1 - Math.abs(position)) * (1 - MIN_SCALE)
            } else { // (1,+Infinity]
                page.scaleY = MIN_SCALE
            }
        }

        companion object {
            /**
             * Vertical scale of a page one full width to the right of centre.
             */
            private const val MIN_SCALE = 0.8f
        }
    }

    /**
     * View type ids returned by getItemType and matched in createItemViewHolder; each must stay
     * distinct so RecyclerView never hands a holder to the wrong item kind.
     */
    companion object {
        private const val TYPE_GAME = 1
        private const val TYPE_BANNER = 2
        private const val TYPE_ATLAS = 3
        private const val TYPE_RECOMMEND = 4
        private const val TYPE_HORIZONTAL = 5
        private const val TYPE_SUMMARY = 6
        private const val TYPE_TOPIC = 7
        private const val TYPE_TIME_AXIS = 8
        private const val TYPE_BIGIMAGE_GAME = 10
        private const val TYPE_GAME_LIST = 11
        private const val TYPE_ANOTHER_TOPIC = 12
        private const val TYPE_ICON_WALL = 13
        private const val TYPE_ROTATION_ATLAS = 15
        private const val TYPE_VIDEO_GAME = 16
        private const val TYPE_CARD_BIG_IMAGE = 17
    }
}
