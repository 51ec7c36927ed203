/*
 * Hosts a category-browsing screen. It reads a root category id from its arguments into a view
 * model, then watches the loaded classification and its load state. On each classification it
 * shows a choice, all, or single-category child list and builds a vertical tag list whose clicks
 * go through the same showTab path. Child fragments are found by one fixed tag per tab kind, then
 * hidden or shown in place once added. Layout and toolbar handling depend on whether the activity
 * is MainActivity and whether the parent is HomeTabContainerFragment.
 */
package com.gh.zqzs.view.game.classify.newClassify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.HostFragment
import app.base.LoadingFragment
import app.classify2.ChannelViewModel as ClassifyContainerViewModel
import app.classify2.ClassifyFragment
import app.classify2.ClassifyListFragment
import app.classify2.LoadState
import com.airbnb.lottie.LottieAnimationView
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.widget.CheckableRelativeLayout
import com.gh.zqzs.data.NewClassify
import com.gh.zqzs.view.MainActivity
import config.AppConfig
import app.download2.DownloadManager
import app.home2.HomeTabContainerFragment
import app.base2.BaseListFragment as ListFragment
import statusbar.updateStatusBarParams
import app.util2.AppIntents
import app.util2.EventTracker
import app.util2.getString2

@Route(path = "intent_new_classify", container = "toolbar_container")
class ClassifyContainerFragment : HostFragment(), MainActivity.TabShownListener {

    /**
     * Scoped to this fragment; it holds rootCategoryId and exposes the classification and
     * load-state LiveData observed in onViewCreated.
     */
    lateinit var mViewModel: ClassifyContainerViewModel
    /**
     * Set in onViewCreated; it gets a fresh adapter on every classification emission.
     */
    lateinit var tagContainer: RecyclerView
    /**
     * Fragment most recently picked by showTab; reading it before the first showTab throws because
     * it is lateinit.
     */
    private lateinit var mNewFragment: LoadingFragment
    /**
     * Stays null until the first showTab, which makes refreshCurrentList's cast fail until then.
     */
    private var currentFragment: LoadingFragment? = null

    /**
     * Latest classification, handed to ClassifyFragment.newAllInstance when the all tab is first
     * created.
     */
    private var classify: NewClassify? = null

    /**
     * Time of the last title tap that did not trigger a refresh.
     */
    private var lastClickTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(ClassifyContainerViewModel::class.java)
        // A missing argument yields an empty id rather than null.
        mViewModel.rootCategoryId = arguments?.getString("category_id").orEmpty()
    }

    override fun tapRefresh() {
        super.tapRefresh()
        // Reloading re-emits the classification, so the observer in onViewCreated reselects a tab
        // and rebuilds the tag list.
        mViewModel.loadClassify()
    }

    override fun createLayoutView(container: ViewGroup): View {
        // Inside MainActivity the home-page layout is used, and setupToolbar later wires or strips
        // its toolbar.
        val id = if (activity is MainActivity) R.layout.fragment_classify_for_home_page else R.layout.fragment_classify_container
        return inflateLayout(id)
    }

    override fun onViewClick(v: View) {
        val track = pageTrack.append("游戏分类(新)-工具栏")
        when {
            v.id == R.id.menu_download -> AppIntents.openDownloadPage(requireContext(), track)
            v.id == R.id.menu_search -> {
                AppIntents.openSearch(requireContext(), false, AppConfig.getSearchKeyword(), track)
                EventTracker.track("click_enter_search_page_event", "位置", "游戏分类(新)${getString(R.string.page)}")
            }

            v.id == R.id.navigation_title -> {
                // A second tap within 300 ms refreshes. lastClickTime is not updated on that tap:
                // with taps at 0, 200 and 250 ms, both later taps refresh, and a tap at 500 ms
                // only resets the timestamp.
                if (System.currentTimeMillis() - lastClickTime <= 300) {
                    refreshCurrentList()
                } else lastClickTime = System.currentTimeMillis()
            }
        }
    }

    fun refreshList() = refreshCurrentList()

    fun refreshCurrentList() {
        // If currentFragment is null or not a list fragment, the cast throws, the error is only
        // printed, and nothing refreshes.
        try {
            (currentFragment as ListFragment<*, *>).refreshWithDelay()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onTabShown() {
        updateStatusBarParams {
            lightMode(true)
            transparent(true)
            backgroundColor(0)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            // The hint goes to every child, hidden ones included, not just the visible tab.
            childFragmentManager.fragments.forEach { it.userVisibleHint = isVisibleToUser }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagContainer = view.findViewById(R.id.tag_container)
        if (activity !is MainActivity) {
            setRightIcon(R.layout.layout_menu_search_and_download)
        } else {
            setupToolbar(view)
        }
        mViewModel.classifyLiveData.observe(viewLifecycleOwner) {
            if (activity is MainActivity) {
                // Under HomeTabContainerFragment no title is set; setupToolbar removes the toolbar
                // container in that case.
                if (parentFragment !is HomeTabContainerFragment) {
                    view.findViewById<TextView>(R.id.tv_title).text = it.name
                }
                startManualTrackFragmentAppViewScreen(null)
            } else {
                setTitle(it.name)
                startManualTrackFragmentAppViewScreen(it.name)
            }
            classify = it
            // The tabs are inserted at index 0 in this order, so choice ("0") ends up before all
            // ("1"): [A, B] becomes [1, A, B], then [0, 1, A, B]. The none checks stop a
            // re-emitted object from getting them twice, since the emitted list itself is mutated.
            if (it.showAllTabs && it.firstCategory.none { c -> c.id == "1" }) it.firstCategory.add(0, NewClassify.FirstCategory("1", getString(R.string.all)))
            if (it.showChoiceTabs && it.firstCategory.none { c -> c.id == "0" }) it.firstCategory.add(0, NewClassify.FirstCategory("0", App.instance.getString(R.string.choice)))
            // Choice wins over all; with neither flag, the first category is shown.
            if (it.showChoiceTabs) {
                showTab(ClassifyTab.Choice(mViewModel.rootCategoryId, App.instance.getString(R.string.choice)))
            } else if (it.showAllTabs) {
                showTab(ClassifyTab.All(App.instance.getString(R.string.all)))
            } else {
                try {
                    val firstCategory = it.firstCategory.firstOrNull()
                    val secondCategory = firstCategory?.secondCategory?.firstOrNull()
                    // The first second-level id is preferred, then the first-level id, then empty:
                    // a first category "12" with children "34" and "35" opens "34".
                    showTab(ClassifyTab.Category(secondCategory?.id ?: firstCategory?.id ?: "",
                            firstCategory?.name.orEmpty(), firstCategory))
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
            tagContainer.layoutManager = LinearLayoutManager(requireContext())
            // The new adapter starts with selectedPosition 0, which matches the tab just chosen,
            // because an added choice or all tab sits at index 0.
            tagContainer.adapter = TagAdapter(it.firstCategory, layoutInflater, this::showTab)
        }
        mViewModel.loadStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                LoadState.Loading -> showLoadingState()
                LoadState.Error -> showErrorState()
                LoadState.Success -> hideLoadingState()
            }
        }
    }

    private fun setupToolbar(view: View) {
        // In the home tab container, the status placeholder and toolbar are removed from the root;
        // otherwise the download and search buttons are wired.
        if (parentFragment is HomeTabContainerFragment) {
            val rootView = view as ViewGroup
            rootView.removeView(view.findViewById(R.id.status_placeholder))
            rootView.removeView(view.findViewById(R.id.toolbar_container))
        } else {
            view.findViewById<ConstraintLayout>(R.id.btn_download).setOnClickListener {
                // The update view is requested only when the download manager has no entities and
                // hasUpdatable is set.
                val showUpdate = DownloadManager.getEntityCount() == 0 && DownloadManager.hasUpdatable
                AppIntents.openDownloadPage(view.context, showUpdate, pageTrack.append("首页分类-工具栏"))
            }
            view.findViewById<ImageView>(R.id.iv_search).setOnClickListener {
                AppIntents.openSearch(view.context, false, AppConfig.getSearchKeyword(), pageTrack.append("首页分类-工具栏"))
                EventTracker.track("click_enter_search_page_event", "位置", "首页分类")
            }
        }
    }

    private fun showLoadingState() {
        // Every lookup goes through view?, so calls after the view is destroyed do nothing.
        view?.findViewById<ViewGroup>(R.id.piece_loading_view)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView>(R.id.lottieLoadingView)?.let {
            it.playAnimation()
            it.visibility = View.VISIBLE
        }
        view?.findViewById<TextView>(R.id.errorHintTv)?.visibility = View.GONE
    }

    private fun hideLoadingState() {
        view?.findViewById<LottieAnimationView>(R.id.lottieLoadingView)?.let {
            it.cancelAnimation()
            it.visibility = View.GONE
        }
        view?.findViewById<ViewGroup>(R.id.piece_loading_view)?.visibility = View.GONE
    }

    private fun showErrorState() {
        view?.findViewById<ViewGroup>(R.id.piece_loading_view)?.visibility = View.VISIBLE
        view?.findViewById<LottieAnimationView>(R.id.lottieLoadingView)?.let {
            it.cancelAnimation()
            it.visibility = View.GONE
        }
        view?.findViewById<TextView>(R.id.errorHintTv)?.let {
            it.visibility = View.VISIBLE
            // Tapping the error hint retries the classification load.
            it.setOnClickListener { mViewModel.loadClassify() }
        }
    }

    private fun showTab(tab: ClassifyTab) {
        // Tags are fixed per tab kind, so all categories share one category fragment, which is
        // rebound through bindCategory instead of being recreated.
        var fragment = childFragmentManager.findFragmentByTag(tab.tag)
        if (fragment == null) {
            fragment = when (tab) {
                is ClassifyTab.Choice -> ClassifyListFragment.newInstance(mViewModel.rootCategoryId)
                is ClassifyTab.All -> ClassifyFragment.newAllInstance(tab.name, classify)

                is ClassifyTab.Category -> {
                    ClassifyFragment.newCategoryInstance(tab.id, tab.name)
                }
            }
            mNewFragment = fragment
        } else if (fragment is LoadingFragment) {
            when (tab) {
                is ClassifyTab.Category -> (fragment as ClassifyFragment).bindCategory(tab.id, tab.name)
                else -> {}
            }
            mNewFragment = fragment
        }
        childFragmentManager.beginTransaction().apply {
            with(childFragmentManager) {
                // Every child is hidden in the same transaction that shows or adds the chosen one,
                // so only one tab is visible after commit.
                fragments.forEach { hide(it) }
            }
            // Adding with the tab's tag lets the next findFragmentByTag reuse it.
            if (!mNewFragment.isAdded) add(R.id.state_view, mNewFragment, tab.tag) else show(mNewFragment)
        }.commit()
        currentFragment = mNewFragment
    }

    /**
     * Tab descriptors passed to showTab; each subclass returns a constant tag that picks its child
     * fragment slot.
     */
    sealed class ClassifyTab(open val name: String) {
        abstract val tag: String

        data class Choice(val id: String, override val name: String) : ClassifyTab(name) {
            override val tag: String
                get() = "choice"
        }

        /**
         * type is carried along, but showTab does not read it.
         */
        data class Category(val id: String, override val name: String, val type: NewClassify.FirstCategory?) : ClassifyTab(name) {
            override val tag: String
                get() = "category"
        }

        data class All(override val name: String) : ClassifyTab(name) {
            override val tag: String
                get() = "all"
        }
    }

    /**
     * Holds the same list object the observer mutated, so the inserted choice and all entries
     * appear as rows.
     */
    class TagAdapter(
            private val dataList: ArrayList<NewClassify.FirstCategory>,
            private val layoutInflater: LayoutInflater,
            private val clickListener: (ClassifyTab) -> Unit
    ) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

        /**
         * Position drawn as checked; it is reset to 0 only when a new adapter is built.
         */
        private var selectedPosition = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagViewHolder(layoutInflater.inflate(R.layout.item_classify_tag, parent, false))

        override fun getItemCount() = dataList.size

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            // index is captured at bind time and reused by the click listener below.
            val index = holder.adapterPosition
            val item = dataList[index]
            holder.tagName.text = item.name
            holder.layout.isChecked = selectedPosition == index
            // The recommend flag shows only when the first second-level category has
            // showRecommendTabs set to true.
            holder.recommendFlag.visibility = if (item.secondCategory?.firstOrNull()?.showRecommendTabs == true) View.VISIBLE else View.GONE
            holder.itemView.setOnClickListener {
                // The selection is stored first, so that notifyDataSetChanged moves the checked
                // state when every row rebinds.
                selectedPosition = index
                // "0" and "1" are the ids of the added choice and all tabs
                when (item.id) {
                    "0" -> clickListener(ClassifyTab.Choice(item.id, item.name))
                    "1" -> clickListener(ClassifyTab.All(item.name))
                    else -> {
                        // Same id fallback as the initial selection: the first child's id if
                        // present, otherwise the row's own id.
                        val firstCategory = item.secondCategory?.firstOrNull()
                        clickListener(ClassifyTab.Category(firstCategory?.id ?: item.id, item.name, item))
                    }
                }
                notifyDataSetChanged()
            }
        }

        class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tagName = itemView.findViewById<TextView>(R.id.tv_tag_name)
            val recommendFlag = itemView.findViewById<ImageView>(R.id.iv_tag_flag_recommend)
            /**
             * Assumes the root of item_classify_tag is a CheckableRelativeLayout; any other root
             * throws when the holder is created.
             */
            val layout = itemView as CheckableRelativeLayout
        }
    }
}
