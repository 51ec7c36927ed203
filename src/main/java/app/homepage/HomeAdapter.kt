/*
 * Maps each home-page list entry to one of fifteen row types and builds and binds a view holder
 * for it; a final footer row offers a scroll-to-top action. getItemType chooses the type from the
 * first non-null field of the entry, createItemViewHolder inflates the matching layout, and
 * onBindItemViewHolder picks its work by the holder's class. All holders share one PageTrack and
 * the page name, which they use as the start of the analytics track strings. The adapter keeps the
 * most recently created banner and rotation-atlas holders so that pauseBanners and resumeBanners
 * can stop and restart their auto-scroll. The nested BannerHolder runs a looping pager that tints
 * the home tabs with each slide's background colour and logs click events.
 */
package app.homepage

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base2.FooterAdapter
import app.binding.AutoScrollListBinding
import app.binding.GameVideoItemBinding
import app.binding.GameWelfareBinding
import app.binding.ItemBannerBinding
import app.binding.ItemTopicBinding
import app.binding.ItemTopicBinding2
import app.binding.SingleViewBinding
import app.binding.VideoGameBinding
import app.animation.ColorEvaluator
import app.event.AnalyticsEvents
import bus.RxBus
import app.home.AmwayWallHolder
import app.home.DividerHolder
import app.home.GameListViewHolder
import app.home.GameTagHolder
import app.home.IconWallViewHolder
import app.home.RecommendBannerHolder
import app.home.BannerHolder as RotationAtlasHolder
import app.home.TimeAxisHolder
import app.home.TopicHeaderViewHolder
import app.home.TopicHolder
import app.home.TopicItemHolder
import app.home.TopicViewHolder
import app.iconlist.IconAdapter
import app.model.GameIcon
import app.model.Recommend
import app.model.Rotation
import app.model.TabColorUtils
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.EventTracker
import app.util2.RouteDispatcher
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.widget.infinitecycleviewpager.HorizontalInfiniteCycleViewPager
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.holder.BigImageGameHolder
import com.gh.zqzs.view.game.holder.VideoGameHolder

class HomeAdapter(private var fragment: HomeFragment, private var viewModel: HomepageViewModel) : FooterAdapter<HomeListItemData>(), FooterAdapter.FooterCallback {
    /**
     * One PageTrack is passed to every holder and click handler. Each handler calls append on it
     * with its own label, for example "首页-专题[name]".
     */
    private var pageTrack: PageTrack = PageTrack("")
    private val pageName: String = "首页"
    /**
     * Only the holder from the latest TYPE_BANNER creation is kept. If several are created,
     * pauseBanners and resumeBanners reach only the last one.
     */
    private var bannerHolder: BannerHolder? = null
    private var rotationAtlasHolder: RotationAtlasHolder? = null

    /**
     * The adapter is its own footer callback, so the footer takes its text from getEndHint and its
     * click action from onEndClick.
     */
    init {
        setFooterCallback(this)
    }

    override fun getEndHint(): String {
        return fragment.getString(R.string.back_to_top)
    }

    override fun onEndClick() {
        fragment.scrollToTop()
    }

    /**
     * The checks run in a fixed priority order, so the first non-null field decides the type. An
     * entry with both recommendList and game set becomes TYPE_RECOMMEND. An entry with no field
     * set falls back to TYPE_GAME.
     */
    override fun getItemType(item: HomeListItemData): Int {
        return when {
            item.recommendList != null -> TYPE_RECOMMEND
            item.game != null -> TYPE_GAME
            item.topic != null -> TYPE_TOPIC
            item.horizontalTopic != null -> TYPE_HORIZONTAL_TOPIC
            item.atlas != null -> TYPE_ATLAS_GAME
            item.timeAxis != null -> TYPE_TIME_AXIS
            item.bigImageGame != null -> TYPE_BIG_IMAGE_GAME
            item.amwayWall != null -> TYPE_AMWAY_WALL
            item.horizontalBgTopic != null -> TYPE_HORIZONTAL_BG_TOPIC
            item.iconWall != null -> TYPE_ICON_WALL
            item.divider != null -> TYPE_DIVIDER
            item.rankingTopic != null -> TYPE_RANKING
            item.banner != null -> TYPE_BANNER
            item.rotationAtlas != null -> TYPE_ROTATION_ATLAS
            item.videoGame != null -> TYPE_VIDEO_GAME
            else -> TYPE_GAME
        }
    }

    /**
     * Each type constant maps to one layout and holder. An unknown type falls back to the game
     * row, just like getItemType's else branch.
     */
    override fun createItemViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val from = fragment.layoutInflater
        when (i) {
            TYPE_GAME -> {
                val gameWelfareBinding = DataBindingUtil.inflate<GameWelfareBinding>(from, R.layout.item_game, parent, false)
                return GameTagHolder(gameWelfareBinding)
            }
            TYPE_TOPIC -> {
                val itemTopicBinding = DataBindingUtil.inflate<ItemTopicBinding>(from, R.layout.item_topic, parent, false)
                return TopicHeaderViewHolder(itemTopicBinding)
            }
            TYPE_RECOMMEND -> {
                // This branch inflates through the Activity's inflater and casts the inflated root
                // to RecyclerView. The parent's context must therefore be an Activity, and the
                // layout's root must be a RecyclerView, or the cast throws.
                val inflate = (parent.context as Activity).layoutInflater
                        .inflate(R.layout.item_recyclerview_for_recommend, parent, false)
                return RecommendBannerHolder(inflate as RecyclerView)
            }
            TYPE_HORIZONTAL_TOPIC -> {
                val inflate = from.inflate(R.layout.item_horizontal_topic, parent, false)
                return GameListViewHolder(inflate)
            }
            TYPE_RANKING -> {
                val itemRankingBinding = DataBindingUtil.inflate<ItemTopicBinding2>(from, R.layout.item_ranking, parent, false)
                return TopicHolder(itemRankingBinding)
            }
            TYPE_ATLAS_GAME -> {
                val inflate = from.inflate(R.layout.item_atlas_topic, parent, false)
                return TopicItemHolder(fragment, inflate, pageTrack, pageName)
            }
            TYPE_BIG_IMAGE_GAME -> {
                val videoGameBinding = DataBindingUtil.inflate<GameVideoItemBinding>(from, R.layout.item_big_image_game, parent, false)
                return BigImageGameHolder(videoGameBinding)
            }
            TYPE_AMWAY_WALL -> {
                val inflate = from.inflate(R.layout.item_amway_wall, parent, false)
                return AmwayWallHolder(inflate, pageTrack, pageName)
            }
            TYPE_HORIZONTAL_BG_TOPIC -> {
                val inflate = from.inflate(R.layout.item_horizontal_bg_topic, parent, false)
                return TopicViewHolder(inflate, pageTrack, pageName)
            }
            TYPE_TIME_AXIS -> {
                val inflate = from.inflate(R.layout.item_time_axis, parent, false)
                return TimeAxisHolder(inflate, pageTrack, pageName)
            }
            TYPE_ICON_WALL -> {
                val autoScrollListBinding = DataBindingUtil.inflate<AutoScrollListBinding>(from, R.layout.item_icon_wall, parent, false)
                return IconWallViewHolder(autoScrollListBinding)
            }
            TYPE_DIVIDER -> {
                val singleViewBinding = DataBindingUtil.inflate<SingleViewBinding>(from, R.layout.item_divider, parent, false)
                return DividerHolder(singleViewBinding)
            }
            TYPE_BANNER -> {
                val inflate = from.inflate(R.layout.item_banner_for_home_page, parent, false)
                // The holder is saved before it is returned so the adapter can reach it later for
                // pause and resume.
                bannerHolder = BannerHolder(inflate, pageTrack, pageName, fragment = fragment)
                return bannerHolder!!
            }
            TYPE_ROTATION_ATLAS -> {
                val inflate = from.inflate(R.layout.item_atlas_viewpager, parent, false)
                // The alias RotationAtlasHolder refers to app.home.BannerHolder, a different class
                // from the nested HomeAdapter.BannerHolder used above.
                rotationAtlasHolder = RotationAtlasHolder(inflate, pageTrack, pageName)
                return rotationAtlasHolder!!
            }
            TYPE_VIDEO_GAME -> {
                val inflate = VideoGameBinding.inflate(from, parent, false)
                return VideoGameHolder(inflate)
            }
            else -> {
                val binding = DataBindingUtil.inflate<GameWelfareBinding>(from, R.layout.item_game, parent, false)
                return GameTagHolder(binding)
            }
        }
    }

    /**
     * Dispatch is by holder class, not by view type. The nested BannerHolder and the aliased
     * RotationAtlasHolder are distinct classes, so each gets its own branch.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: HomeListItemData, i: Int) {
        when (holder) {
            is GameTagHolder -> {
                val track = "$pageName-专题[${item.game?.topicName}]-游戏[${item.game?.name}]"
                with(holder.binding) {
                    setGameItem(item.game)
                    root.setOnClickListener {
                        AppIntents.openGameDetail(root.context, item.game?.id, pageTrack.append(track))
                    }
                    // The padding depends on whether the neighbouring entries are also games. The
                    // previous entry is checked first, then the next one. An index of 0 or one
                    // past the end skips that check. For example, with a game at i=3 after a
                    // divider at index 2, the padding is 2dp on top and 10dp at the bottom. If
                    // instead index 2 is a game and index 4 is a divider, it is 10dp on top and
                    // 18dp at the bottom.
                    val position = i - 1
                    val pos = i + 1
                    when {
                        position > 0 && position < items.size && items[position].game == null -> {
                            root.setPadding(16F.dpToPx(), 2F.dpToPx(), 0, 10F.dpToPx())
                        }
                        pos > 0 && pos < items.size && items[pos].game == null -> {
                            root.setPadding(16F.dpToPx(), 10F.dpToPx(), 0, 18F.dpToPx())
                        }
                        else -> {
                            root.setPadding(16F.dpToPx(), 10F.dpToPx(), 0, 10F.dpToPx())
                        }
                    }

                    // The pending binding runs at once so setGameItem is applied before bindGame
                    // works on the same views.
                    executePendingBindings()
                    // The download button gets its own track, made of the row track plus a suffix,
                    // so its clicks are logged apart from clicks on the whole row.
                    item.game?.let { holder.bindGame(fragment, it, pageTrack.append("${track}-下载按钮")) }
                }
            }
            is TopicHolder -> {
                holder.bindTopic(item.rankingTopic, fragment)
            }
            is RecommendBannerHolder -> {
                item.recommendList?.let { holder.bind(it) }
            }
            is TopicHeaderViewHolder -> {
                val track = "$pageName-专题[${item.topic?.topicName}]"
                holder.bind(item.topic, pageTrack, track)
            }
            is GameListViewHolder -> {
                val list = item.horizontalTopic?.games
                val track = "$pageName-专题[${item.horizontalTopic?.topicName}]"
                holder.bind(list, pageTrack, track)
            }
            is TopicViewHolder -> {
                holder.bind(item.horizontalBgTopic)
            }
            is TimeAxisHolder -> {
                val timeAxis = item.timeAxis!!
                // The boolean passed is true only when indexShowType equals exactly
                // "manual_time_axis". Any other value, including null, gives false.
                holder.bind(timeAxis, (timeAxis.indexShowType == "manual_time_axis"))
            }
            is TopicItemHolder -> {
                holder.bindTopic(item.atlas!!)
            }
            is AmwayWallHolder -> {
                // A new listener replaces the old one on each bind. It reads the title text at
                // click time, so the track carries whatever title the holder shows then. A null
                // list is bound as empty.
                holder.titleView.setOnClickListener { view ->
                    AppIntents.openAmwayWall(view.context, pageTrack.append("$pageName-安利墙-${holder.titleView.text}"))
                }
                holder.bind(item.amwayWall ?: emptyList())
            }

            is BigImageGameHolder -> {
                holder.bind(fragment, item.bigImageGame, pageTrack, pageName, i)
            }
            is IconWallViewHolder -> {
                val track = pageTrack.append("$pageName-图标墙[${item.iconWall!!.topicName}]")
                holder.bind(item.iconWall, track)
            }
            is DividerHolder -> {
                holder.bindDivider(item.divider!!)
            }
            is BannerHolder -> holder.bindRotations(item.banner)
            is RotationAtlasHolder -> {
                item.rotationAtlas?.let {
                    // Show at most showCount items
                    if (it.atlasImageLimit < it.atlasContents!!.size) {
                        // With atlasImageLimit 5 and 8 contents, indexes 0 to 4 are bound. With 3
                        // contents, all three are bound.
                        holder.bindBanner(it.atlasContents!!.subList(0, it.atlasImageLimit), it)
                    } else {
                        holder.bindBanner(it.atlasContents, it)
                    }

                }
            }
            is VideoGameHolder -> {
                val track = "$pageName-专题[${item.videoGame?.topicName}]-游戏[${item.videoGame?.name}]"
                // The `!!` on videoGame assumes getItemType returned TYPE_VIDEO_GAME only because
                // that field was non-null. An entry with an earlier non-null field would have been
                // given another type.
                holder.bind(fragment, item.videoGame!!, pageTrack.append(track), i)
            }

        }
    }

    /**
     * The holder sizes itself to a 16:9 full-width banner, draws one indicator per slide, and,
     * when tabsEnabled is true, writes a colour derived from the slides to the fragment's home
     * tabs. Both bindRotations and the page listener read the rotations list, so bindRotations
     * must set it before the pager shows pages.
     */
    class BannerHolder(
            private var rootView: View,
            private val pageTrack: PageTrack,
            private val pageName: String,
            val tabsEnabled: Boolean = true,
            val fragment: HomeFragment? = null
    ) : RecyclerView.ViewHolder(rootView) {

        /**
         * This is the last list that was bound, kept to tell whether a new bind actually changes
         * anything.
         */
        private val rotations = ArrayList<Rotation>()
        private val viewPager = rootView.findViewById<HorizontalInfiniteCycleViewPager>(R.id.infiniteCycleViewpager)
        private val indicatorContainer = rootView.findViewById<LinearLayout>(R.id.container_indicator)

        // Layout parameters
        private val indicatorSpacing = 5f.dpToPx()

        /**
         * The selected indicator is this wide. The others are square, with sides of
         * indicatorSpacing.
         */
        private val activeIndicatorWidth = 20f.dpToPx()
        /**
         * One adapter and one listener are created lazily and reused across binds. Only their
         * lists are replaced.
         */
        private val pagerAdapter by lazy { BannerPagerAdapter() }
        private val pageChangeListener by lazy { BannerPageChangeListener() }

        init {
            // Banner is full screen width with a 16:9 ratio
            val screenWidth = DensityUtils.getScreenWidth(rootView.context)
            // On a 1080px-wide screen, 1080 * 9 / 16 gives 607 with integer division. The
            // indicator margin below is then (607 * 0.08).toInt() = 48px.
            val bannerHeight = screenWidth * 9 / 16
            rootView.layoutParams = rootView.layoutParams.apply {
                this.width = screenWidth
                this.height = bannerHeight
            }

            val params = indicatorContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = (bannerHeight * 0.08).toInt()
            indicatorContainer.layoutParams = params

            // Building the holder tells the fragment that a banner exists. The fragment is null
            // when none is passed.
            fragment?.setHasBanner(true)
        }

        fun pauseAutoScroll() {
            viewPager.stopAutoScroll()
        }

        fun resumeAutoScroll() {
            viewPager.startAutoScroll(true)
        }

        /**
         * The method replaces the stored list and returns true when the size differs or any
         * element is unequal by equals. It returns false only when both lists match element by
         * element. For example, [a, b] against stored [a, c] copies the new list and returns true.
         */
        private fun updateRotations(update: List<Rotation>): Boolean {
            return if (update.size != rotations.size) {
                rotations.clear()
                rotations.addAll(update)
                true
            } else {
                for (index in update.indices) {
                    if (update[index] != rotations[index]) {
                        rotations.clear()
                        rotations.addAll(update)
                        return true
                    }
                }
                false
            }
        }

        /**
         * Color.parseColor throws on a missing or malformed string. In that case the colour comes
         * from TabColorUtils for the fragment's current home tabs.
         */
        private fun parseColorOrDefault(colorString: String): Int {
            return try {
                Color.parseColor(colorString)
            } catch (ignored: Exception) {
                TabColorUtils.getTabColor(fragment?.getHomeTabs())
            }
        }

        /**
         * The gradient runs from the given colour at the top to 0 (transparent) at the bottom.
         * When tabsEnabled is false, nothing is written, posted or painted.
         */
        private fun setTabColor(color: Int) {
            if (tabsEnabled) {
                fragment?.getHomeTabs()?.cachedIndex = color
                RxBus.post(AnalyticsEvents.AnalyticsEventType)
                rootView.background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(color, 0))
            }
        }

        /**
         * A null or empty list returns before anything is touched, so the previous slides stay. An
         * unchanged list also skips all the work below, which keeps an identical rebind from
         * resetting the pager.
         */
        fun bindRotations(update: List<Rotation>?) {
            if (update.isNullOrEmpty()) {
                return
            }

            if (updateRotations(update)) {
                // A single slide gets no indicators, and any old ones are removed.
                if (update.size > 1) {
                    // Add indicators
                    indicatorContainer.removeAllViews()
                    for (i in update.indices) {
                        val indicator = View(rootView.context)
                        val params = LinearLayout.LayoutParams(indicatorSpacing, indicatorSpacing)
                        // Indicator 0 starts out wide as the selected one. Every later indicator
                        // is square and sits indicatorSpacing to the right of the one before.
                        if (i != 0) {
                            params.leftMargin = indicatorSpacing
                        } else {
                            params.width = activeIndicatorWidth
                        }
                        indicator.layoutParams = params
                        indicator.setBackgroundResource(R.drawable.bg_placeholder_corner_12dp_white)
                        indicatorContainer.addView(indicator)
                    }
                } else {
                    indicatorContainer.removeAllViews()
                }

                viewPager.startAutoScroll(true) // start auto scroll
                // Every slide is kept off screen, so moving between slides does not instantiate
                // pages again.
                viewPager.setOffscreenPageLimit(update.size)

                // Both the adapter and the listener get the same list before the pager adapter is
                // assigned at the end.
                pagerAdapter.setRotations(update)
                pageChangeListener.setRotations(update)

                // The adapter is assigned only at the end of this block, so it is still null only
                // on the first successful bind. The listener is therefore registered once.
                if (viewPager.getAdapter() == null) {
                    viewPager.addOnPageChangeListener(pageChangeListener)
                }

                if (tabsEnabled) {
                    // The tab colour is read from the slide at viewPager.realItem, so it matches
                    // the page showing when the data arrives.
                    fragment?.getHomeTabs()?.cachedIndex = parseColorOrDefault(update[viewPager.realItem].backgroundColor)
                    RxBus.post(AnalyticsEvents.AnalyticsEventType)
                }

                viewPager.adapter = pagerAdapter
            }
        }

        /**
         * Each pager page is the root view of an item_banner binding. isViewFromObject compares by
         * identity because instantiateItem returns that same root as its key.
         */
        class BannerPagerAdapter : PagerAdapter() {
            private var rotations: List<Rotation> = emptyList()

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                (container).removeView(`object` as View)
            }

            override fun getCount() = rotations.size

            override fun isViewFromObject(view: View, obj: Any) = (view === obj)

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The page is inflated with no parent and added to the container by hand below.
                // The container's context must be an Activity for the cast to succeed.
                val binding = ItemBannerBinding.bind((container.context as Activity).layoutInflater.inflate(R.layout.item_banner, null))
                val rotation = rotations[position].also {
                    binding.setViewModel(it)
                }

                // Each click logs two events with the 1-based slide number, for example "3" and
                // "3_name" for position 2. It then routes by the rotation's type and link, and
                // logs one more event that depends on the type.
                binding.bannerImage.setOnClickListener { view ->
                    arrayOf("展示序号", (position + 1).toString()).also { EventTracker.logEvent("recommend_item_click", *it) }
                    arrayOf("展示序号_内容名称", "${(position + 1)}_${rotation.name}").also { EventTracker.logEvent("recommend_item_click", *it) }
                    RouteDispatcher.route(
                            binding.root.context,
                            rotation.type,
                            rotation.link,
                            rotation.name,
                            rotation.showType,
                            rotation.link,
                            rotation.name,
                            PageTrack("首页-轮播图[${rotation.name}]"),
                            rotation.gameId
                    )
                    // Only these types log a type-specific event. An "h5" link logs one only for
                    // the two link values listed, and any other type or link logs nothing more.
                    when(rotation.type){
                        "h5" ->{
                            when(rotation.link){
                                "2020_spring_festival" -> {
                                    arrayOf("轮播图类型","活动","活动类型","春节活动").also { EventTracker.logEvent("recommend_item_click", *it) }
                                }
                                "2020_labor_day" -> {
                                    arrayOf("轮播图类型","活动","活动类型","五一活动").also { EventTracker.logEvent("recommend_item_click", *it) }
                                }
                            }
                        }
                        "game" ->{
                            arrayOf("轮播图类型","游戏","游戏名称",rotation.name).also { EventTracker.logEvent("recommend_item_click", *it) }
                        }
                        "topic" ->{
                            arrayOf("轮播图类型","专题","专题名字",rotation.name).also { EventTracker.logEvent("recommend_item_click", *it) }
                        }
                        "article" ->{
                            arrayOf("轮播图类型","文章","文章",rotation.name).also { EventTracker.logEvent("recommend_item_click", *it) }
                        }
                        "url" ->{
                            arrayOf("轮播图类型","网页","网页",rotation.name).also { EventTracker.logEvent("recommend_item_click", *it) }
                        }
                    }
                }
                container.addView(binding.root)
                return binding.root
            }

            fun setRotations(value: List<Rotation>) {
                rotations = value
            }
        }

        /**
         * The listener is an inner class because it reads the holder's fragment, pager, indicators
         * and colour helpers.
         */
        inner class BannerPageChangeListener : ViewPager.OnPageChangeListener {
            private var rotations: List<Rotation> = emptyList()
            private var lastPosition: Int = 0
            /**
             * The tab colour blends the current slide's colour with the next one's by the scroll
             * offset. For example, with 3 slides and position 5, the current slide is 2 and the
             * next wraps to 0. At offset 0.5, the colour is halfway between the two.
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, i2: Int) {
                if (positionOffset == 0f) {
                    lastPosition = position
                }
                // The modulo maps any pager position to an index in the list.
                val curPosition = position % rotations.size
                val curColor = parseColorOrDefault(rotations[curPosition].backgroundColor)
                val nextPosition = if (curPosition != rotations.size - 1) {
                    curPosition + 1
                } else {
                    0
                }

                val nextColor = parseColorOrDefault(rotations[nextPosition].backgroundColor)
                setTabColor(ColorEvaluator.evaluate(curColor, nextColor, positionOffset))
            }

            /**
             * The selected position is reduced by modulo to pick the tab colour. The wide
             * indicator, however, follows viewPager.realItem.
             */
            override fun onPageSelected(position: Int) {
                if (tabsEnabled) {
                    fragment?.getHomeTabs()?.cachedIndex = parseColorOrDefault(rotations[position % rotations.size].backgroundColor)
                    RxBus.post(AnalyticsEvents.AnalyticsEventType)
                }
                // Every indicator is reset on each selection: the selected one is made wide and
                // all others narrow.
                val childCount = indicatorContainer.childCount
                for (i in 0 until childCount) {
                    val child = indicatorContainer.getChildAt(i)
                    val params = child.layoutParams

                    if (i == viewPager.realItem) {
                        params.width = activeIndicatorWidth
                    } else {
                        params.width = indicatorSpacing
                    }

                    child.layoutParams = params
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            fun setRotations(value: List<Rotation>) {
                rotations = value
            }
        }
    }

    /**
     * Both calls do nothing while no holder of that kind has been created.
     */
    fun pauseBanners() {
        rotationAtlasHolder?.pauseBanner()
        bannerHolder?.pauseAutoScroll()
    }

    /**
     * This restarts auto-scroll on the same stored holders that pauseBanners stopped.
     */
    fun resumeBanners() {
        rotationAtlasHolder?.resumeBanner()
        bannerHolder?.resumeAutoScroll()
    }

    object HomeRecyclerHelper {
        @JvmStatic
        fun bindRecommendList(recyclerView: RecyclerView, list: List<GameIcon>?, index: Int, pageTrack: PageTrack) {
            if (list == null) {
                return
            }
            // Split the list into three parts and pick the one for this index
            val gap = list.size / 3
            // With fewer than 3 icons, gap is 0. Parts 0 and 1 are then empty and part 2 holds the
            // whole list.
            lateinit var subList: List<GameIcon>
            when (index) {
                0 -> subList = list.subList(0, gap)
                1 -> subList = list.subList(gap, gap * 2)
                // The third part runs to the list end, so with 10 icons it takes indexes 6 to
                // 9.
                2 -> subList = list.subList(gap * 2, list.size)
            }
            val manager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = manager
            recyclerView.adapter = IconAdapter(subList, pageTrack)

            // The scroll is posted so it runs after the list has been laid out, shifting part 1 by
            // 31dp.
            if (index == 1) {
                recyclerView.post { recyclerView.scrollBy(DensityUtils.dipToPx(31f), 0) }
            }
        }

        /**
         * A null recommend hides the whole item. Otherwise the item is shown and its click routes
         * to the target, with the track extended by ugid and the name. A null track passes null
         * through.
         */
        @JvmStatic
        fun bindRecommendItem(linearLayout: LinearLayout, prefix: String?, recommend: Recommend?, ugid: String?, track: PageTrack?) {
            if (recommend == null) {
                linearLayout.visibility = View.GONE
                return
            }
            linearLayout.visibility = View.VISIBLE
            linearLayout.setOnClickListener { view ->
                RouteDispatcher.route(
                        linearLayout.context,
                        recommend.type,
                        recommend.link,
                        recommend.name,
                        recommend.showType,
                        recommend.link,
                        recommend.topicName,
                        track?.append("$ugid-推荐位[${recommend.name}]")
                )

                // A logged event is chosen by type and, for "view", by link. Other types and
                // links, including "dream_work_games", log nothing.
                when (recommend.type) {
                    "classify" -> {
                        arrayOf("推荐位名称",recommend.name,"推荐位类型","页面","页面","精选分类").also { EventTracker.logEvent("recommend_item_click", *it) }
                    }
                    "view" -> {
                        when (recommend.link) {
                            "game" -> {
                                arrayOf("推荐位名称",recommend.name,"推荐位类型","页面","页面","新游").also { EventTracker.logEvent("recommend_item_click", *it) }
                            }
                            "common_new_game" -> {
                                arrayOf("推荐位名称",recommend.name,"推荐位类型","页面","页面","普通网游新游").also { EventTracker.logEvent("recommend_item_click", *it) }
                            }
                            "server" -> {
                                arrayOf("推荐位名称",recommend.name,"推荐位类型","页面","页面","总开服表").also { EventTracker.logEvent("recommend_item_click", *it) }
                            }
                            "welfare_new_game" -> {
                                arrayOf("推荐位名称",recommend.name,"推荐位类型","页面","页面","福利网游新游").also { EventTracker.logEvent("recommend_item_click", *it) }
                            }
                            "stand_alone_new_game" -> {
                                arrayOf("推荐位名称",recommend.name,"推荐位类型","页面","页面","单机游戏新游").also { EventTracker.logEvent("recommend_item_click", *it) }
                            }
                            "dream_work_games" -> {

                            }
                            "rank" -> {
                                arrayOf("推荐位名称",recommend.name,"推荐位类型","页面","页面","排行榜").also { EventTracker.logEvent("recommend_item_click", *it) }
                            }
                            "class" -> {
                                arrayOf("推荐位名称",recommend.name,"推荐位类型","页面","页面","分类").also { EventTracker.logEvent("recommend_item_click", *it) }
                            }
                        }
                    }
                    "lannelia" -> {
                        arrayOf("推荐位名称",recommend.name,"推荐位类型","版块","版块", recommend.name).also { EventTracker.logEvent("recommend_item_click", *it) }
                    }
                    "topic" -> {
                        arrayOf("推荐位名称",recommend.name,"推荐位类型","专题","专题名字", recommend.topicName).also { EventTracker.logEvent("recommend_item_click", *it) }
                    }
                    "url" -> {
                        arrayOf("推荐位名称",recommend.name,"推荐位类型","链接", "链接", recommend.link).also { EventTracker.logEvent("recommend_item_click", *it) }
                    }
                }
            }
        }

    }

    /**
     * Each constant has a distinct value, which both getItemType and createItemViewHolder rely on.
     * Changing a value changes only the key, not which layout is used.
     */
    companion object {
        private const val TYPE_GAME = 1
        private const val TYPE_TOPIC = 2
        private const val TYPE_RECOMMEND = 3
        private const val TYPE_HORIZONTAL_TOPIC = 4
        private const val TYPE_RANKING = 5
        private const val TYPE_ATLAS_GAME = 6
        private const val TYPE_TIME_AXIS = 7
        private const val TYPE_BIG_IMAGE_GAME = 8
        private const val TYPE_AMWAY_WALL = 9
        private const val TYPE_HORIZONTAL_BG_TOPIC = 10
        private const val TYPE_ICON_WALL = 11
        private const val TYPE_DIVIDER = 12
        private const val TYPE_BANNER = 13
        private const val TYPE_ROTATION_ATLAS = 14
        private const val TYPE_VIDEO_GAME = 15
    }
}
