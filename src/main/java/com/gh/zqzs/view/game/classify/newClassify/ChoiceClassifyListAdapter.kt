/*
 * Feeds a classify list that mixes three row kinds: auto-turning banner rows, topic header rows
 * and three-column game grids. getItemType decides the kind from which fields of a
 * ClassifyListItem are set. createItemViewHolder builds a matching holder, and
 * onBindItemViewHolder binds by holder class. A grid row reads the topic name of the item just
 * before it to label its page track. Banner rows observe the fragment lifecycle, so turning stops
 * on pause and starts again on resume.
 */
package com.gh.zqzs.view.game.classify.newClassify

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.data.PageTrack
import com.to.aboomy.pager2banner.Banner

import app.base2.FooterAdapter
import app.binding.ImageTextBinding
import app.binding.ItemBannerGameBinding
import app.binding.ItemTopicBinding
import app.classify2.ClassifyListFragment
import app.home.TopicHeaderViewHolder
import app.model.ChoiceCategory
import app.model.ClassifyListItem
import app.model.Game
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.dpToPx

class ChoiceClassifyListAdapter(private val fragment: ClassifyListFragment,
                                private val pageTrack: PageTrack) : FooterAdapter<ClassifyListItem>() {
    /**
     * rotationDates wins over everything else. An item with null games and a topic becomes a
     * header. Any other item, such as one with both games and a topic, falls to NONE and is drawn
     * as a grid.
     */
    override fun getItemType(itemData: ClassifyListItem): Int {
        if (itemData.rotationDates != null) {
            return ROTATION
        } else if (itemData.games == null && itemData.topic != null) {
            return TOPIC
        }
        return NONE
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, itemData: ClassifyListItem, position: Int) {
        when (holder) {
            is RotationGameViewHolder -> holder.bind(itemData.rotationDates, pageTrack, fragment)
            is TopicViewHolder -> {
                // The grid's track name comes from the topic header placed right before it
                val pageTrack1 = pageTrack.append("精选Tab-专题[${items[position - 1].topic?.topicName}]")
                // NONE rows are bound here as grids, so their games must be non-null or the !!
                // throws.
                holder.bindGames(itemData.games!!, pageTrack1)
            }

            is TopicHeaderViewHolder -> {
                // The header builds its track label from its own topic, while the grid below it
                // reuses the same label through position - 1.
                holder.bind(itemData.topic, pageTrack, "精选Tab-专题[${itemData.topic?.topicName}]")
            }
        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // parent.context must be an Activity, otherwise the cast throws ClassCastException.
        val inflater = (parent.context as Activity).layoutInflater
        when (viewType) {
            // NONE and any unknown type both produce the grid holder.
            NONE -> return TopicViewHolder(inflater.inflate(R.layout.item_grid_topic, parent, false))
            ROTATION -> return RotationGameViewHolder(inflater.inflate(R.layout.item_viewpager_for_new_classify, parent, false))
            TOPIC -> {
                return TopicHeaderViewHolder(ItemTopicBinding.inflate(inflater, parent, false))
            }

            else -> return TopicViewHolder(inflater.inflate(R.layout.item_grid_topic, parent, false))
        }

    }

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The root of item_grid_topic must itself be a RecyclerView for this cast to succeed.
         */
        private var recyclerView = itemView as RecyclerView
        /**
         * Every bind installs a fresh layout manager and adapter, so a recycled holder drops the
         * grid it showed before.
         */
        fun bindGames(games: List<Game>, pageTrack: PageTrack) {
            recyclerView.apply {
                layoutManager = GridLayoutManager(itemView.context, 3)
                adapter = TopicGameAdapter(games, pageTrack)
            }

        }

        class TopicGameAdapter(private val games: List<Game>, private val pageTrack: PageTrack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return games.size
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder is TopicGameViewHolder) {
                    val horizontalGame = games[position]
                    val binding = holder.binding
                    binding.presenter = horizontalGame

                    // A tap opens the game detail with the grid's track extended by the game name.
                    binding.root.setOnClickListener {
                        AppIntents.startGameDetail(holder.binding.root.context,
                                horizontalGame.id, pageTrack.append("游戏[${horizontalGame.name}]"))
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val binding = DataBindingUtil.inflate<ImageTextBinding>((parent.context as Activity).layoutInflater, R.layout.item_grid_game, parent, false)
                return TopicGameViewHolder(binding)
            }


            class TopicGameViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

            }
        }

    }

    /**
     * Shows a looping banner of category items with a row of dot indicators beneath it, and
     * follows the fragment lifecycle to pause auto-turning.
     */
    class RotationGameViewHolder(view: View) : RecyclerView.ViewHolder(view), LifecycleObserver {
        private var rootView = view
        private var banner: Banner = view.findViewById(R.id.looping_banner)
        private var indicatorContainer = rootView.findViewById<LinearLayout>(R.id.container_indicator)
        private val dotWidth = dpToPx(5f)
        private val selectedDotWidth = dpToPx(20f)

        init {
            // Marks the selected page by widening its dot to 20dp with the theme rectangle and
            // turning the other dots into 5dp gray ovals. When there is a single item no dots
            // exist, so the loop does nothing.
            banner.setOuterPageChangeListener(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    for (i in 0 until indicatorContainer.childCount) {
                        val indicator = indicatorContainer.getChildAt(i)
                        val params = indicator.layoutParams
                        if (i == position) {
                            params.width = selectedDotWidth
                            indicator.setBackgroundResource(R.drawable.bg_blue_theme_fillet_retangle)
                        } else {
                            params.width = dotWidth
                            indicator.setBackgroundResource(R.drawable.shape_bg_gray_oval)
                        }
                        indicator.layoutParams = params
                    }
                }
            })
        }

        fun bind(rotationDates: List<ChoiceCategory.CategoryItem>?, pageTrack: PageTrack, fragment: ClassifyListFragment) {
            // Null or empty data returns before the observer is added or the banner adapter is
            // set, so the holder keeps whatever it showed before.
            if (rotationDates.isNullOrEmpty()) {
                return
            }
            // LifecycleRegistry ignores an observer that is already registered, so repeated binds
            // of the same holder add it only once.
            fragment.lifecycle.addObserver(this)

            banner.apply {
                // Pages advance every 5000 ms while turning is active.
                setAutoTurningTime(5000)
                setAdapter(BannerAdapter(rotationDates, pageTrack, fragment))
            }
            // Dots are built only for two or more items. The first starts selected at 20dp wide,
            // and each later one gets a left margin of one dot width. For example, with 3 items
            // the dot widths run 20dp, 5dp, 5dp.
            if (rotationDates.size > 1) {
                indicatorContainer.removeAllViews()
                for (i in 0 until rotationDates.size) {
                    val indicator = View(rootView.context)
                    val params = LinearLayout.LayoutParams(dotWidth, dotWidth)
                    if (i != 0) {
                        params.leftMargin = dotWidth
                        indicator.setBackgroundResource(R.drawable.shape_bg_gray_oval)
                    } else {
                        params.width = selectedDotWidth
                        indicator.setBackgroundResource(R.drawable.bg_blue_theme_fillet_retangle)
                    }
                    indicator.layoutParams = params
                    indicatorContainer.addView(indicator)
                }
            } else {
                // Clears any dots left over from an earlier bind of this recycled holder.
                indicatorContainer.removeAllViews()
            }

        }

        /**
         * Stops auto-turning while the fragment is paused.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onLifeCyclePause() {
            banner.stopTurning()
        }

        /**
         * Restarts auto-turning when the fragment resumes.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onLifeCycleResume() {
            banner.startTurning()
        }

        /**
         * Builds one page per category item. Each tap opens the item's game detail with the row's
         * page track unchanged.
         */
        class BannerAdapter(private var games: List<ChoiceCategory.CategoryItem>, private val pageTrack: PageTrack, private val fragment: ClassifyListFragment) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

            // Banner image height keeps a 16:9 ratio of the available width
            private val itemHeight = (DensityUtils.getScreenWidth(fragment.requireContext()) - dpToPx(95f)) * 9 / 16

            override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
                val binding = holder.binding

                if (games.isEmpty()) {
                    return
                }

                // The height uses integer arithmetic. On a 1080px screen at density 3, 95dp is
                // 285px, so (1080 - 285) * 9 / 16 gives 447px.
                val params = binding.imageView.layoutParams
                params.height = itemHeight
                binding.imageView.layoutParams = params

                val rotationGame = games[position]
                // Each banner item must carry a game, or the !! throws.
                val game = rotationGame.game!!
                binding.item = rotationGame

                binding.root.setOnClickListener {
                    AppIntents.startGameDetail(fragment.requireContext(), game.id, pageTrack)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
                // Inflates from the application when the fragment has no activity.
                val binding = ItemBannerGameBinding.inflate(
                        LayoutInflater.from(fragment.activity
                                ?: App.getApp()), parent, false)
                return BannerViewHolder(binding)
            }

            override fun getItemCount(): Int {
                return games.size
            }

            class BannerViewHolder(val binding: ItemBannerGameBinding) : RecyclerView.ViewHolder(binding.root)
        }

    }

    companion object {
        /**
         * The view type codes returned by getItemType and matched in createItemViewHolder.
         */
        private const val ROTATION = 1
        private const val NONE = 2
        private const val TOPIC = 3
    }
}
