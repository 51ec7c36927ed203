/*
 * Shows ranking topics as pages in a pager, each page a RankGameListFragment, with topics loaded
 * through RankTopicViewModel. onCreate gets the view model and subscribes to a bus event that
 * names a topic id to select. onViewCreated observes topics and status, and each non-empty topic
 * list rebuilds pages and tabs through setupViewPager. Inside MainActivity, a row of inflated
 * TextViews replaces the tab layout and updateTabStyles highlights the selected one; elsewhere the
 * tab layout is bound to the pager. targetId is shared by the bus handler and setupViewPager, so a
 * requested tab is selected whether the event arrives before or after topics load.
 */
package com.gh.zqzs.view.game.rank

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.HostFragment
import app.binding.RankFragmentBinding
import app.model.Topic
import app.rank.RankGameListFragment
import app.rank.RankTopicViewModel
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.EventTracker
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.view.MainActivity
import config.AppConfig
import bus.RxBus
import rxbus.RxBusEvent
import io.reactivex.disposables.Disposable

@Route(container = "toolbar_container", path = "intent_leader_board")
class RankGameFragment : HostFragment() {

    /**
     * Created in onCreate and disposed in onDestroy; the isInitialized check there covers a
     * destroy before the subscription was made.
     */
    private lateinit var disposable: Disposable

    private lateinit var mBinding: RankFragmentBinding
    private lateinit var mViewModel: RankTopicViewModel
    /**
     * Lets the first selection of position 0 be tracked with a launch suffix; it flips once per
     * fragment instance, so later rebuilds track plain names.
     */
    private var isFirstSelect = true
    private val fragmentList = ArrayList<Fragment>()
    private val tabs = ArrayList<Topic>()
    /**
     * Last topic id received from the bus; empty means no request. It stays set, so every later
     * rebuild reselects that topic.
     */
    private var targetId = ""
    /**
     * Kept so each rebuild can remove the previous listener first; otherwise every selection would
     * be tracked once per rebuild.
     */
    private var pageChangeListener: androidx.viewpager.widget.ViewPager.OnPageChangeListener? = null

    private fun setupViewPager() {
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return tabs[position].topicName
            }
        }
        // Pages are rebuilt in tab order so index i in fragmentList always matches tabs[i], which
        // getItem and getPageTitle both rely on.
        fragmentList.clear()
        for ((index, tab) in tabs.withIndex()) {
            val args = Bundle()
            args.putString("key_id", tab.topicId)
            args.putString("key_data", tab.image)
            args.putString("key_topic_tab", tab.topicName)
            fragmentList.add(RankGameListFragment().withArguments(args))
        }
        mBinding.viewPager.adapter = adapter

        // Keeps every page alive; with 6 tabs, up to 6 pages on each side of the current one stay
        // created.
        mBinding.viewPager.offscreenPageLimit = tabs.size

        // Under MainActivity the custom row in contentLayout is used and the tab layout is hidden;
        // updateTabStyles then runs on selection.
        if (requireActivity() is MainActivity) {
            mBinding.tabLayout.visibility = View.GONE
            mBinding.contentLayout.removeAllViews()
            tabs.forEachIndexed { index, topic ->
                val tab = layoutInflater.inflate(R.layout.item_tab_for_homepage, mBinding.contentLayout, false) as TextView
                tab.text = topic.topicName
                tab.setOnClickListener {
                    // Changing the current item fires onPageSelected, which tracks the switch and
                    // restyles the row.
                    mBinding.viewPager.currentItem = index

                }
                mBinding.contentLayout.addView(tab)
            }

            mBinding.contentLayout.visibility = View.VISIBLE
            // Highlights the first tab, since the pager starts at 0 and onPageSelected is not
            // called for the initial page.
            updateTabStyles(0)
        } else {
            // With more than 4 tabs, each tab gets a fixed width from a quarter of the screen
            // width so the strip scrolls; setTabWidth takes dp. For example, 1080 px wide gives 270 px,
            // 90 dp at density 3. With 4 or fewer tabs, they share the width equally.
            if (tabs.size > 4){
                mBinding.tabLayout.setTabWidth(DensityUtils.pxToDp(requireContext().resources.displayMetrics.widthPixels / 4).toFloat())
            }else{
                mBinding.tabLayout.setTabSpaceEqual(true)
            }
            mBinding.tabLayout.setViewPager(mBinding.viewPager)
        }

        pageChangeListener?.let { mBinding.viewPager.removeOnPageChangeListener(it) }
        mBinding.viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Only a selection of position 0 while the flag is still set gets the launch
                // suffix; a first selection of any other index leaves the flag set.
                if (isFirstSelect && position == 0) {
                    isFirstSelect = false
                    EventTracker.trackEvent("rank_page_switch_tab", "Tab", tabs[position].topicName + "（启动）")
                } else {
                    EventTracker.trackEvent("rank_page_switch_tab", "Tab", tabs[position].topicName)
                }

                if (requireActivity() is MainActivity) {
                    updateTabStyles(position)
                }
            }
        }.also { pageChangeListener = it })

        // Applies a request that arrived before topics loaded. If several tabs share the id, the
        // last match wins; with no match the pager stays put.
        if (targetId.isNotBlank()) {
            for ((index, tab) in tabs.withIndex()) {
                if (targetId == tab.topicId) {
                    mBinding.viewPager.setCurrentItem(index, false)
                }
            }
        }
    }

    /**
     * Assumes every child of contentLayout is a TextView. A position past the last child leaves
     * all tabs in the unselected style.
     */
    private fun updateTabStyles(position: Int) {
        val tabCount = mBinding.contentLayout.childCount
        for (i in 0 until tabCount) {
            val tab = mBinding.contentLayout.getChildAt(i) as TextView
            if (i == position) {
                tab.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorWhite))
                tab.setBackgroundResource(R.drawable.bg_border_blue_solid_style_second)
            } else {
                tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                tab.setBackgroundResource(R.drawable.bg_placeholder_corner_5px)
            }
        }
    }

    override fun tapRefresh() {
        super.tapRefresh()
        // Triggers a new load; the result arrives through the getTopics observer, which rebuilds
        // the pages.
        mViewModel.loadTopics()
    }

    override fun onNetworkReconnected() {
        mViewModel.loadTopics()
    }

    override fun onViewClick(v: View) {
        // Appends the toolbar location to this fragment's page track, which is passed to the
        // opened screen.
        val pageTrack = pageTrack.append("${getString(R.string.rank)}-工具栏")
        when (v.id) {
            R.id.menu_download -> {
                AppIntents.openDownloadManager(requireContext(), 0, pageTrack)
            }
            R.id.menu_search -> {
                AppIntents.openSearch(requireContext(), false, AppConfig.getSearchHint(), pageTrack)
                EventTracker.trackEvent("click_enter_search_page_event", "位置", "${getString(R.string.rank)}${getString(R.string.page)}")
            }
        }
    }

    override fun createLayoutView(parent: ViewGroup): View {
        mBinding = RankFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(RankTopicViewModel::class.java)

        // Casts the event data to String, so any other payload throws. With no tabs yet, only
        // targetId is stored, and setupViewPager applies it later.
        disposable = RxBus.toObservable(RxBusEvent.Action.ACTION_SWITCH_TO_SPECIFIC_RANK_TAB, RxBusEvent::class.java)
                .subscribe { rxBusEvent ->
                    targetId = rxBusEvent.data as String
                    if (tabs.isNotEmpty()) {
                        for ((index, item) in tabs.withIndex()) {
                            if (targetId == item.topicId) {
                                mBinding.viewPager.setCurrentItem(index, false)
                            }
                        }
                    }
                }
    }

    /**
     * ****资源释放*******
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::disposable.isInitialized) {
            disposable.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.rank))
        setRightIcon(R.layout.layout_menu_search_and_download)

        mViewModel.getTopics().observe(viewLifecycleOwner, Observer { topicList ->
            if (topicList.isNullOrEmpty()) {
                return@Observer
            }
            mBinding.emptyText.visibility = View.GONE
            mBinding.loadingView.setLoading(false)

            tabs.clear()
            tabs.addAll(topicList)
            setupViewPager()
        })
        // Any status value shows the retry text; the status itself is not inspected.
        mViewModel.getStatus().observe(viewLifecycleOwner, Observer { status ->
            mBinding.loadingView.setLoading(false)
            mBinding.emptyText.visibility = View.VISIBLE
        })
        // Retry: hides the text and shows loading until the topics or status observer responds.
        mBinding.emptyText.setOnClickListener {
            mViewModel.loadTopics()
            mBinding.emptyText.visibility = View.GONE
            mBinding.loadingView.setLoading(true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // mBinding is lateinit, so a call before createLayoutView throws; the catch logs it
        // instead. Only the current page receives the hint.
        try {
            fragmentList.forEachIndexed { index, item ->
                if (index == mBinding.viewPager.currentItem) {
                    item.userVisibleHint = isVisibleToUser
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
