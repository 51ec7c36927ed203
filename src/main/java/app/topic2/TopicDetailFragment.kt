/*
 * Shows one topic's games as three swipeable pages, sorted by "hot", "updated" and "score".
 * onViewCreated reads the topic id and name, fills tabTitles, then calls setupViewPager. That
 * method builds one list fragment per sort type and passes it the topic id, name and tab title.
 * Inside MainActivity a hand-built row of TextView tabs drives the pager and is recoloured by
 * highlightTab on every page change. Elsewhere a TabLayout with an indicator takes its place. An
 * optional "sort_type" argument chooses the starting page.
 */
package app.topic2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.base.HostFragment
import app.binding.GameTabFragmentBinding
import config.AppConfig
import app.topic.TopicDetailFragment as TopicGameListFragment
import app.util2.AppIntents
import app.util2.EventTracker
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.view.ToolbarActivity
import com.gh.zqzs.view.MainActivity

class TopicDetailFragment : HostFragment() {

    /**
     * Assigned in createLayoutView; every other method reads it, so none of them may run before
     * the view is created.
     */
    private lateinit var mBinding: GameTabFragmentBinding

    private var fragments = mutableListOf<Fragment>()
    private var tabTitles: List<String> = ArrayList()
    /**
     * A type's index here is its page position and its index into tabTitles, so both lists must
     * keep the same order.
     */
    private val sortTypes = listOf("hot", "updated", "score")
    private var topicId: String = ""
    private var topicName: String = ""
    override fun createLayoutView(group: ViewGroup?): View {
        mBinding = GameTabFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Both toolbar buttons share one track string built from the topic name; clicks on any other
     * id do nothing.
     */
    override fun onViewClick(v: View) {
        val track = pageTrack.append("专题详情[$topicName]-工具栏")

        if (v.id == R.id.menu_download) {
            AppIntents.openDownloadPage(requireContext(), track)

        } else if (v.id == R.id.menu_search) {
            AppIntents.openSearchPage(
                requireContext(),
                false,
                AppConfig.searchHint(),
                track
            )
            EventTracker.logEvent(
                "click_enter_search_page_event",
                "位置",
                "专题详情${getString(R.string.page)}"
            )
        }
    }

    /**
     * Every child of rootContainer is cast to TextView, so only TextViews may be added there. The
     * child at index i turns white on blue and every other child black on the placeholder
     * background.
     */
    private fun highlightTab(i: Int) {
        for (j in 0 until mBinding.rootContainer.childCount) {
            val textView = mBinding.rootContainer.getChildAt(j) as TextView
            if (j == i) {
                textView.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorWhite))
                textView.setBackgroundResource(R.drawable.bg_border_blue_solid_style_second)
            } else {
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                textView.setBackgroundResource(R.drawable.bg_placeholder_corner_5px)
            }
        }
    }

    fun setupViewPager() {
        val adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {

                return fragments[position]
            }


            override fun getPageTitle(position: Int): CharSequence? {
                return tabTitles[position]
            }
        }

        // Starting from an empty list keeps the page count equal to sortTypes.size, which is
        // three.
        fragments.clear()
        sortTypes.forEachIndexed { index, s ->
            fragments.add(
                TopicGameListFragment().withArguments(
                    Bundle().apply {
                        putString("key_data", s)
                        putString("topic_id", topicId)
                        // tabTitles[index] needs at least as many titles as sort types;
                        // onViewCreated assigns three titles before this runs.
                        putString("key_topic_tab", tabTitles[index])
                        putString("topic_name", topicName)
                    }
                )
            )
        }

        mBinding.viewPager.adapter = adapter
        // With the limit equal to the page count of three, all pages stay instantiated while the
        // user swipes.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the custom tab row in step with swipes and with the setCurrentItem calls made
            // from tab clicks or the sort_type argument.
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }
        })

        // Only in MainActivity are tabs inflated by hand from tabTitles, and tab 0 is highlighted
        // first to match the pager's initial page.
        if (requireActivity() is MainActivity) {
            mBinding.contentContainer.visibility = View.GONE
            tabTitles.forEachIndexed { index, s ->
                val view = layoutInflater.inflate(
                    R.layout.item_tab_for_homepage, mBinding.rootContainer, false
                ) as TextView
                view.text = s
                view.setOnClickListener {
                    mBinding.viewPager.setCurrentItem(index)
                }
                mBinding.rootContainer.addView(view)
            }
            mBinding.rootContainer.visibility = View.VISIBLE
            highlightTab(0)
        } else {
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
            val tabIndicator = mBinding.tabIndicator
            tabIndicator.setIndicatorWidth(20)
            tabIndicator.setupWithTabLayout(mBinding.tabLayout)
            tabIndicator.setupWithViewPager(mBinding.viewPager)

        }

        // Open the tab that matches the requested sort type
        requireArguments().getString("sort_type")?.let {
            // For example, "updated" jumps to page 1 without animation and onPageSelected
            // highlights it. A value that is not listed leaves page 0 showing.
            when (it) {
                "hot", "download", "created", "as_created" -> mBinding.viewPager.setCurrentItem(
                    0,
                    false
                )
                "updated" -> mBinding.viewPager.setCurrentItem(1, false)
                "score" -> mBinding.viewPager.setCurrentItem(2, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves an empty string.
        topicName = arguments?.getString("topic_name") ?: ""
        topicId = arguments?.getString("topic_id") ?: ""

        // The title and the search/download menu are set only when the host is a ToolbarActivity.
        if (context is ToolbarActivity) {
            setTitle(topicName)
            setRightIcon(R.layout.layout_menu_search_and_download)
        }

        // The order must match sortTypes, and the list must be filled before setupViewPager reads
        // it.
        tabTitles = listOf(
            getString(R.string.hot_recommend),
            getString(R.string.update_newest),
            getString(R.string.highest_score)
        )

        setupViewPager()
    }
}
