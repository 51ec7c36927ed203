/*
 * Shows a two-column grid of selected classify games under a toolbar with search and download
 * buttons, next to a start-side drawer that lists classify tags and the second-level entries of
 * the checked tag. The view model is set up with the classify_id argument and the sort order
 * "choice". Its listLiveData is observed to rebuild the drawer, and opening the drawer reloads
 * that data. Tapping a tag checks it through tagViews and refills the flex box with its entries,
 * and each entry routes through RouteDispatcher. The drawer also opens briefly as a hint on the
 * first three visits per app version.
 */
package com.gh.zqzs.view.game.classify.selected

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListFragment
import app.base2.BaseListViewModel
import app.base2.FooterAdapter
import app.binding.SelectedClassifyGameBinding
import app.classify.ClassifyImageAdapter
import app.classify.SelectedClassifyViewModel
import app.model.SelectedClassifyGame
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.EventTracker
import app.util2.PackageUtils
import app.util2.RouteDispatcher
import app.util2.SpHelper
import config.AppConfig
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.widget.CheckableRelativeLayout

@Route(container = "toolbar_container", path = "intent_game_classify")
class SelectedClassifyGameListFragment :
    BaseListFragment<SelectedClassifyGame, SelectedClassifyGame>() {

    lateinit var binding: SelectedClassifyGameBinding
    /**
     * Vertical padding of each drawer entry. It stays 0 until onViewCreated sets it to 5dp, before
     * the observer that builds the entries is registered.
     */
    private var itemPadding = 0
    /**
     * Tag views in data order, so checkTag can pick one by its position in the list.
     */
    private val tagViews = arrayListOf<CheckableRelativeLayout>()
    /**
     * Only assigned in createViewModel. Reading it earlier, from onViewCreated or resetToClassify,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: SelectedClassifyViewModel
    lateinit var mDrawerLayout: DrawerLayout

    override fun createLayoutView(container: ViewGroup): View {
        binding = SelectedClassifyGameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createListAdapter(): FooterAdapter<SelectedClassifyGame> {
        return ClassifyImageAdapter(requireContext(), this, getPageTrack())
    }

    override fun createViewModel(): BaseListViewModel<SelectedClassifyGame, SelectedClassifyGame> {
        mViewModel =
            ViewModelProvider(this)[SelectedClassifyViewModel::class.java]
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        mViewModel.setCategory(requireArguments().getString("classify_id"))
        mViewModel.setSortOrder("choice")
        return mViewModel
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The last item (footer) spans the whole row.
                override fun getSpanSize(position: Int): Int {
                    // Position 0 always takes one column, even when it is the last item. For
                    // example, with 5 items positions 0 to 3 take one column each and position 4
                    // takes both. With a single item, that item keeps one column.
                    return if (position == 0 || position != listAdapter.itemCount - 1) {
                        1
                    } else {
                        spanCount
                    }
                }
            }
        }
    }

    override fun onViewClick(v: View) {
        // Both toolbar actions get the page track extended with this toolbar label, so the opened
        // pages record where they came from.
        val dT = getPageTrack().append("精选分类-工具栏")
        when {
            v.id == R.id.menu_download -> AppIntents.openDownloadManager(requireContext(), 0, dT)
            v.id == R.id.menu_search -> {
                AppIntents
                    .openSearch(requireContext(), false, AppConfig.defaultSearchHint, dT)
                EventTracker.trackEvent(
                    "click_enter_search_page_event",
                    "位置",
                    "精选分类" + getString(R.string.page)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mDrawerLayout = view.findViewById(R.id.drawerLayout)
        setTitle("精选分类")
        setRightIcon(R.layout.layout_menu_search_and_download)

        // The outer side of each column gets 16dp and the inner side 6dp, so the two columns sit
        // 12dp apart. The first row also gets 25dp on top.
        val edge = DensityUtils.dpToPx(6f)
        val gap = DensityUtils.dpToPx(16f)
        val v = DensityUtils.dpToPx(25f)
        itemPadding = DensityUtils.dpToPx(5f)
        recyclerView.addItemDecoration(
            ClassifyItemSpacingDecoration(
                gap,
                v,
                edge
            )
        )
        // The drawer tags are rebuilt on every emission, including the reloads started when the
        // drawer opens.
        mViewModel.listLiveData.observe(viewLifecycleOwner) {
            bindClassifyTags(it)
        }
        binding.menuIcon.setOnClickListener {
            onMenuButtonClick(it)
        }
        mDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            // The drawer data reloads on every open, and the icon switches to a back arrow while
            // the drawer is open.
            override fun onDrawerOpened(drawerView: View) {
                mViewModel.loadData()
                binding.menuIcon.setImageResource(R.drawable.ic_back_black)
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.menuIcon.setImageResource(R.drawable.ic_menu_black)
            }
        })
        // Briefly open the side menu as a hint, at most three times per app version.
        var showSideMenuTimes = SpHelper.getInt(
            "sp_key_show_side_menu_times" +
                    PackageUtils.getCurrentVersionName(), 0
        )
        if (showSideMenuTimes < 3) {
            SpHelper.putInt(
                "sp_key_show_side_menu_times" +
                        PackageUtils.getCurrentVersionName(),
                ++showSideMenuTimes
            )
            // The drawer opens after 500 ms, and through the listener this also triggers loadData.
            view.postDelayed({
                openDrawerFromHint()
            }, 500)

            // Counted from the same moment as the open, this leaves the hint drawer visible for
            // about 4.5 seconds.
            view.postDelayed({
                closeDrawerFromHint()
            }, 5000)
        }

    }

    private fun bindClassifyTags(data: List<SelectedClassifyGame>?) {
        // A null list means loading failed. Tapping the hint shows the loading text and reloads,
        // and the next non-null emission hides the hint again.
        if (data == null) {
            binding.hintText.visibility = View.VISIBLE
            binding.hintText.text = "加载失败，点击重试"
            binding.hintText.setOnClickListener {
                binding.hintText.text = "加载中..."
                mViewModel.loadData()
            }
            return
        }
        binding.hintText.visibility = View.GONE
        // The tags and entries from a previous emission (the drawer opening calls loadData again)
        // are removed first, so each emission rebuilds a single set and checkTag indexes it.
        tagViews.forEach { binding.tagContainer.removeView(it) }
        tagViews.clear()
        binding.flexBoxContainer.removeAllViews()
        data.forEachIndexed { index, classify ->
            val itemView = layoutInflater.inflate(
                R.layout.item_classify_tag, binding.tagContainer, false
            ) as CheckableRelativeLayout
            tagViews.add(itemView)
            val tvTagName = itemView.findViewById<TextView>(R.id.tv_tag_name)
            tvTagName.text = classify.name
            // Only the first tag has been added at this point, so checkTag(0) checks it, and its
            // entries fill the flex box before any tap. An empty list leaves no tags, an empty box
            // and the hint hidden.
            if (index == 0) {
                checkTag(0)
                classify.secondClassify?.forEach {
                    binding.flexBoxContainer.addView(createItemView(classify.name, it))
                }
                // A spacer 10 pixels tall, not dp, is placed after the entries. If secondClassify
                // is null, the box holds only this spacer.
                val space = TextView(tvTagName.context)
                space.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        10
                    )
                binding.flexBoxContainer.addView(space)
            }
            // Tapping a tag replaces the flex box contents with that tag's entries and a new
            // spacer, so only one tag's entries are shown at a time.
            tvTagName.setOnClickListener {
                checkTag(index)
                binding.flexBoxContainer.removeAllViews()
                classify.secondClassify?.forEach {
                    binding.flexBoxContainer.addView(createItemView(classify.name, it))
                }
                val space = TextView(tvTagName.context)
                space.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        10
                    )
                binding.flexBoxContainer.addView(space)
            }
            binding.tagContainer.addView(itemView)
        }
    }

    private fun onMenuButtonClick(v: View) {
        mDrawerLayout.openDrawer(GravityCompat.START)
    }

    private fun openDrawerFromHint() {
        mDrawerLayout.openDrawer(GravityCompat.START)
    }

    private fun closeDrawerFromHint() {
        mDrawerLayout.closeDrawer(GravityCompat.START)
    }


    /**
     * Sets exactly one tag checked and clears the rest. An index outside tagViews leaves every tag
     * unchecked.
     */
    private fun checkTag(index: Int) {
        for (i in tagViews.indices) {
            tagViews[i].isChecked = i == index
        }
    }

    private fun createItemView(
        classifyName: String?,
        it: SelectedClassifyGame.SecondClassify?
    ): TextView {
        val itemView = TextView(context)
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        itemView.text = it?.name
        itemView.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
        itemView.textSize = 12f
        itemView.setPadding(0, itemPadding, 0, itemPadding)
        itemView.isSingleLine = true
        // The link and linkName are passed twice, together with type and showType. The page track
        // records the tag name and the entry name.
        itemView.setOnClickListener { v ->
            RouteDispatcher.route(
                itemView.context, it?.type, it?.link, it?.linkName,
                it?.showType, it?.link, it?.linkName,
                getPageTrack().append(
                    "精选分类-侧滑菜单[ $classifyName·${it?.name}]"
                )
            )
        }
        return itemView
    }


    /**
     * Assigns each grid cell an outer gap, an inner edge and a top offset for the first row, based
     * only on its layout position.
     */
    class ClassifyItemSpacingDecoration(
        private val gap: Int,
        private val v: Int,
        private val edge: Int
    ) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Rect.set(left, top, right, bottom) is called through Kotlin's indexed-assignment
            // syntax, so the last three values form the index and the assigned 0 is the bottom.
            outRect[0, 0, 0] = 0
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect[gap, v, edge] = 0
            } else if (parent.getChildLayoutPosition(view) == 1) {
                outRect[edge, v, gap] = 0
            } else {
                val id = parent.getChildLayoutPosition(view)
                // Positions from 2 on get no top offset. Even positions, the left column, take gap
                // on the left and edge on the right. Odd positions take the mirror image.
                if (id % 2 == 0) {
                    outRect[gap, 0, edge] = 0
                } else {
                    outRect[edge, 0, gap] = 0
                }
            }
        }
    }

    /**
     * Opens the drawer and reloads its data without waiting for the user. The back icon is set
     * right away instead of after onDrawerOpened fires.
     */
    fun resetToClassify() {
        mDrawerLayout.openDrawer(GravityCompat.START)
        binding.menuIcon.setImageResource(R.drawable.ic_back_black)
        mViewModel.loadData()
    }

}
