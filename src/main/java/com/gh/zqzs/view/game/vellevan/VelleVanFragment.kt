/*
 * Hosts three server-table tabs in a ViewPager, one VellevanTableFragment for each key. Inside
 * MainActivity it builds its own text tabs in a container and styles the selected one. In other
 * hosts it sets a page title and links a TabLayout and indicator to the pager. Page selection logs
 * an analytics event each time, and the first launch-time visit to tab 0 gets its own label.
 */
package com.gh.zqzs.view.game.vellevan

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.view.MainActivity
import app.base.HostFragment
import app.binding.VellevanBinding
import app.vellevan.VellevanTableFragment
import app.util2.EventTracker

@Route(container = "toolbar_container", path = "intent_servers")
class VelleVanFragment : HostFragment() {

    /**
     * Filled once, so building the views again reuses the same tab fragment instances.
     */
    private var fragments = arrayListOf<Fragment>()
    /**
     * Titles and keys line up by index: each tab's VellevanTableFragment gets the key at the same
     * position.
     */
    private var titles: ArrayList<String> = arrayListOf("正在开服", "已经开服", "开服预告")
    private var keys: ArrayList<String> = arrayListOf("opening", "hasOpen", "openSoon")
    /**
     * Stays true until page 0 is selected. Before that, selecting any other page logs only its
     * title.
     */
    private var firstVisit = true

    /**
     * Set to -1 when there are no arguments or no "position" key. Every tab receives this same
     * value.
     */
    private val position: Int by lazy {
        arguments?.getInt("position", -1) ?: -1
    }

    private lateinit var binding: VellevanBinding

    override fun createLayoutView(container: ViewGroup?): View {
        binding = VellevanBinding.inflate(layoutInflater)
        return binding.root
    }

    fun initViewPager() {
        val pagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }
        }
        binding.apply {
            // The pager is set up only while it has no children, so a second call does nothing.
            if (viewPager.childCount == 0) {
                if (fragments.isEmpty()) for (i in titles.indices) {
                    // Each tab's fragment gets the key at its own index and the shared position.
                    fragments.add(VellevanTableFragment().withArguments(Bundle().apply {
                        putString("key_data", keys[i])
                        putInt("position", position)
                    }))
                }
                viewPager.adapter = pagerAdapter
                // Using the tab count as the limit keeps all three pages alive, so switching tabs
                // does not rebuild them.
                viewPager.offscreenPageLimit = fragments.size

                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        if (firstVisit) {
                            // Only the first selection of page 0 uses the launch label and clears
                            // the flag. Every later selection logs the tab title.
                            if (position == 0) {
                                EventTracker.onEvent("total_vellevan_click", "Tab", "今日开服（启动）")
                                firstVisit = false
                            } else {
                                EventTracker.onEvent("total_vellevan_click", "Tab", titles[position])
                            }
                        } else {
                            EventTracker.onEvent("total_vellevan_click", "Tab", titles[position])
                        }
                        updateTabStyles(position)
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                // The custom tabs here switch the pager by index. Tab 0 is styled at once because
                // no page-selected event fires for the initial page.
                if (requireActivity() is MainActivity) {
                    titles.forEachIndexed { index, title ->
                        val tab = layoutInflater.inflate(R.layout.item_tab_for_homepage, container, false) as TextView
                        tab.text = title
                        tab.setOnClickListener { viewPager.currentItem = index }
                        container.addView(tab)
                    }
                    container.visibility = View.VISIBLE
                    updateTabStyles(0)
                } else {
                    tabLayout.setupWithViewPager(viewPager)
                    tabIndicator.also {
                        it.setIndicatorWidth(20)
                        it.setupWithTabLayout(tabLayout)
                        it.setupWithViewPager(viewPager)
                    }
                }
            }
        }
    }

    private fun updateTabStyles(selectedPosition: Int) {
        val container = binding.container
        // Every child of the container must be a TextView, or the cast throws.
        for (i in 0 until container.childCount) {
            val tab = container.getChildAt(i) as TextView
            if (i == selectedPosition) {
                // 选中状态
                tab.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorWhite))
                tab.setBackgroundResource(R.drawable.bg_border_blue_solid_style_second)
            } else {
                // 未选中状态
                tab.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack))
                tab.setBackgroundResource(R.drawable.bg_placeholder_corner_5px)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireActivity() is MainActivity) {
            // Inside MainActivity the frame container is hidden and no title is set. Other hosts
            // show the "开服表" title instead.
            binding.frameContainer.visibility = View.GONE
        } else {
            setTitle("开服表")
        }
        initViewPager()
    }
}
