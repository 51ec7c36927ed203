/*
 * Shows a list of new games grouped by day, with a horizontal strip of five day tabs that stays in
 * step with the vertical list. Clicking a tab highlights it and scrolls the list to a start index
 * held by the view model. Scrolling the list works the other way: the matching tab is highlighted
 * when the first visible row lands on one of those indexes. The type buttons set a filter on the
 * view model, clear the adapter and reload the list. createViewModel must run before
 * createListAdapter, because the adapter is built from mViewModel.
 */
package com.gh.zqzs.view.game.newgame

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.SpacingItemDecoration
import app.base2.BaseListFragment
import app.base2.BaseListViewModel
import app.base2.FooterAdapter
import app.binding.NewGameBinding as FragmentNewGameListBinding
import config.AppConfig
import app.download2.DownloadManager
import app.gamelist.GameListAdapter
import app.gamelist.NewGameListItem
import app.gamelist.NewGameViewModel as NewGameListViewModel
import app.home2.HomeTabContainerFragment
import app.model.NewGameDay as GameEntity
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.EventTracker
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.view.MainActivity

@Route(container = "toolbar_container", path = "intent_servers_test")
class NewGameListFragment : BaseListFragment<GameEntity, NewGameListItem>() {

    private lateinit var mBinding: FragmentNewGameListBinding
    private lateinit var mCurrentTypeBtn: TextView

    /**
     * Starts on the first type button, so clicking that button before any other choice does
     * nothing in selectType.
     */
    private var selectedTypeId = R.id.btn_type_one
    /**
     * Index from 0 to 4 into the children of infoLayout. It starts at 2 to match the
     * updateTabSelection(2) call at the end of onViewCreated, and scrollToSelectedTab reads it
     * back.
     */
    private var selectedTab = 2
    /**
     * Stays 0 until onViewCreated reads the display width. updateTabSelection uses it to center
     * the chosen tab.
     */
    private var screenWidth = 0
    private lateinit var mViewModel: NewGameListViewModel

    /**
     * Each of the five tab views maps to a position from 0 to 4. A click highlights that tab
     * first, then scrolls the list so the day's first row sits at the very top with offset 0.
     */
    fun bindClickListeners() {
        mBinding.categoryText.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            updateTabSelection(0)
            layoutManager.scrollToPositionWithOffset(0, 0)
        }

        mBinding.tagText.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            updateTabSelection(1)
            layoutManager.scrollToPositionWithOffset(mViewModel.yesterdayIndex, 0)
        }

        mBinding.dateText.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            updateTabSelection(2)
            layoutManager.scrollToPositionWithOffset(mViewModel.todayIndex, 0)
        }

        mBinding.sizeText.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            updateTabSelection(3)
            layoutManager.scrollToPositionWithOffset(mViewModel.tomorrowIndex, 0)
        }

        mBinding.nameText.setOnClickListener {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            updateTabSelection(4)
            // If afterTomorrowIndex is 0 or less, the list scrolls to its last row instead.
            if (mViewModel.afterTomorrowIndex > 0) {
                layoutManager.scrollToPositionWithOffset(mViewModel.afterTomorrowIndex, 0)
            } else {
                layoutManager.scrollToPositionWithOffset(recyclerView.adapter!!.itemCount - 1, 0)
            }
        }

        mBinding.btnTypeOne.setOnClickListener { v -> selectType(v.id) }
        mBinding.btnTypeTwo.setOnClickListener { v -> selectType(v.id) }
        mBinding.btnTypeThree.setOnClickListener { v -> selectType(v.id) }
        mBinding.btnTypeFour.setOnClickListener { v -> selectType(v.id) }

        mBinding.constraintRoot.setOnClickListener {
            // The download center opens on tab 1 only when there are no entities but something is
            // updatable; otherwise it opens on tab 0. updateBadge tests the same condition before
            // it shows the subtitle.
            val tabIndex = if (DownloadManager.getEntityCount() == 0 && DownloadManager.hasUpdatable) 1 else 0
            AppIntents.openDownloadCenter(context, tabIndex, pageTrack.append("找新游-工具栏"))
        }

        mBinding.bannerView.setOnClickListener {
            AppIntents.openSearch(context, false, AppConfig.getSearchKeyword(), pageTrack.append("找新游-工具栏"))
            EventTracker.trackEvent("click_enter_search_page_event", "位置", "找新游页")
        }
    }

    override fun createLayoutView(parent: ViewGroup): View {
        mBinding = FragmentNewGameListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun createListAdapter(): FooterAdapter<NewGameListItem> {
        // Reads mViewModel, so createViewModel must already have assigned it.
        return GameListAdapter(this, mViewModel, pageTrack)
    }

    override fun createViewModel(): BaseListViewModel<GameEntity, NewGameListItem> {
        mViewModel = ViewModelProvider(this).get(NewGameListViewModel::class.java)
        // selectedDate is null when the fragment has no arguments or no "type" entry.
        mViewModel.selectedDate = arguments?.getString("type")
        // onlyNew is true only when "position" is exactly 0. With no arguments, null == 0 is
        // false, and a missing key gives -1, which is also false.
        mViewModel.onlyNew = arguments?.getInt("position", -1) == 0
        return mViewModel
    }

    /**
     * Scrolls to the start index of the tab in selectedTab. Unlike the click handler for tab 4, it
     * has no fallback to the last row.
     */
    fun scrollToSelectedTab() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        when (selectedTab) {
            0 -> layoutManager.scrollToPositionWithOffset(0, 0)
            1 -> layoutManager.scrollToPositionWithOffset(mViewModel.yesterdayIndex, 0)
            2 -> layoutManager.scrollToPositionWithOffset(mViewModel.todayIndex, 0)
            3 -> layoutManager.scrollToPositionWithOffset(mViewModel.tomorrowIndex, 0)
            4 -> layoutManager.scrollToPositionWithOffset(mViewModel.afterTomorrowIndex, 0)
        }
    }

    /**
     * Handles the menu icons from the right-icon layout that onViewCreated sets when the host is
     * not MainActivity.
     */
    override fun onViewClick(v: View) {
        val trackRecord = pageTrack.append(getString(R.string.test_table) + "-工具栏")
        when (v.id) {
            R.id.menu_download -> AppIntents.openDownload(requireContext(), trackRecord)
            R.id.menu_search -> {
                AppIntents.openSearch(requireContext(), false, AppConfig.getSearchKeyword(), trackRecord)
                EventTracker.trackEvent("click_enter_search_page_event", "位置", getString(R.string.test_table) + getString(R.string.page))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside MainActivity but not nested in HomeTabContainerFragment, the fragment shows its
        // own header. Under any other activity it uses the toolbar title and the search and
        // download menu instead.
        if (requireActivity() is MainActivity) {
            if (parentFragment !is HomeTabContainerFragment) {
                mBinding.contentContainer.visibility = View.VISIBLE
                mBinding.pieceHeader.headerBar.visibility = View.VISIBLE

            }
        } else {
            setTitleRes(R.string.test_table)
            setRightIcon(R.layout.layout_menu_search_and_download)
        }
        bindClickListeners()

        // Falls back to 0 when there is no context, which leaves tab centering uncentered.
        screenWidth = this.context?.resources?.displayMetrics?.widthPixels ?: 0

        // add dividers
        recyclerView.addItemDecoration(SpacingItemDecoration(false, true, false, 0, DensityUtils.dp(context, 0.5f), 0, 0))

        //listen selected tab
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The tab changes only when the first visible position equals one of the indexes
            // exactly, so rows in between keep the current tab. Tab 0 fires five rows before
            // yesterdayIndex: with yesterdayIndex 12, it fires when row 7 is first visible. If two
            // indexes are equal, the earlier branch wins.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = this@NewGameListFragment.recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition == mViewModel.yesterdayIndex - 5) {
                    updateTabSelection(0)
                } else if (firstVisibleItemPosition == mViewModel.yesterdayIndex) {
                    updateTabSelection(1)
                } else if (firstVisibleItemPosition == mViewModel.todayIndex) {
                    updateTabSelection(2)
                } else if (firstVisibleItemPosition == mViewModel.tomorrowIndex) {
                    updateTabSelection(3)
                } else if (firstVisibleItemPosition == mViewModel.afterTomorrowIndex) {
                    updateTabSelection(4)
                }
            }
        })

        // Updates the download badge each time the view model's refresh value emits.
        mViewModel.refresh.observe(viewLifecycleOwner) {
            updateBadge()
        }

        // Pull-to-refresh is on only when the verticalOffset is 0 or more. That lets a downward
        // drag expand the bar first instead of starting a refresh.
        mBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            swipeRefreshLayout.isEnabled = (verticalOffset >= 0)
        }

        // Must be set before selectType runs, because selectType reads and recolors this button.
        mCurrentTypeBtn = mBinding.btnTypeOne

        // Highlights and centers the default tab without moving the list. screenWidth is already
        // set by this point, so the centering math has its real value.
        updateTabSelection(2)
    }

    /**
     * Moves the highlight by taking the current button's colors and handing them to the new
     * button, then greying the old one. It then sets the matching filter string and reloads the
     * list.
     */
    private fun selectType(id: Int) {
        if (selectedTypeId == id) return

        // Must be read before the next line overwrites the color of the same button.
        val selectedColors = mCurrentTypeBtn.textColors
        mCurrentTypeBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorTextSubtitleDesc))

        when (id) {
            R.id.btn_type_one -> {
                mCurrentTypeBtn = mBinding.btnTypeOne
                mViewModel.filter = "all"
            }
            R.id.btn_type_two -> {
                mCurrentTypeBtn = mBinding.btnTypeTwo
                mViewModel.filter = "public_beta"
            }
            R.id.btn_type_three -> {
                mCurrentTypeBtn = mBinding.btnTypeThree
                mViewModel.filter = "not_delete_private_beta"
            }
            R.id.btn_type_four -> {
                mCurrentTypeBtn = mBinding.btnTypeFour
                mViewModel.filter = "delete_private_beta"
            }
        }

        mCurrentTypeBtn.setTextColor(selectedColors)
        selectedTypeId = id
        mBinding.tagLayout.visibility = View.GONE

        // Clearing and notifying first removes the rows from the old filter before refreshList
        // loads rows for the new one.
        listAdapter.items.clear()
        listAdapter.notifyDataSetChanged()

        refreshList()
    }

    /**
     * Has three states. A count above 0 shows the number in headerTitleText. A count of 0 with
     * updatable items shows only the subtitle. Otherwise both views are hidden.
     */
    private fun updateBadge() {
        if (DownloadManager.getEntityCount() == 0) {
            if (DownloadManager.hasUpdatable) {
                mBinding.headerTitleText.visibility = View.GONE
                mBinding.headerSubtitleText.visibility = View.VISIBLE
            } else {
                mBinding.headerTitleText.visibility = View.GONE
                mBinding.headerSubtitleText.visibility = View.GONE
            }
        } else {
            mBinding.headerTitleText.visibility = View.VISIBLE
            mBinding.headerSubtitleText.visibility = View.GONE
            mBinding.headerTitleText.text = DownloadManager.getEntityCount().toString()
        }
    }

    private fun updateTabSelection(position: Int) {
        selectedTab = position
        // Scrolls so the tab's center sits at the screen's center. For example, left 400, width
        // 120 and screenWidth 1080 give 400 - 540 + 60 = -80, so tabs near the start produce
        // negative targets.
        val selectedTabLeft = mBinding.infoLayout.getChildAt(position).left - screenWidth / 2 + mBinding.infoLayout.getChildAt(position).width / 2
        mBinding.tagScroll.smoothScrollTo(selectedTabLeft, 0)

        // Casts every child of infoLayout to TextView. The selected tab gets white text on the
        // blue background, and every other tab gets black text on the placeholder background.
        for (i in 0 until mBinding.infoLayout.childCount) {
            val tab = mBinding.infoLayout.getChildAt(i) as TextView
            if (i == position) {
                tab.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorWhite))
                tab.setBackgroundResource(R.drawable.bg_border_blue_solid_style_second)
            } else {
                tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                tab.setBackgroundResource(R.drawable.bg_placeholder_corner_5px)
            }
        }
    }
}
