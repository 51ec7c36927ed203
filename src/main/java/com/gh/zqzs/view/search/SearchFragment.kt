/*
 * Runs a search screen: text typed in a box drives a game result list supplied by the list base
 * class, while an idle "hot" view shows saved history chips, hot-tag chips and a pager of topic
 * tabs. onCreate reads the arguments and loads history, and it asks the view model for hot tags
 * and topics; the observers set up in onViewCreated render these when they arrive. Typing, the
 * keyboard search key, the search button, a history chip and the initial keyword all funnel into
 * performSearch, which logs analytics, may save history, hands the keyword to the view model and
 * refreshes the list. handleTextChange and the edit box's tag let code call setText without the
 * text watcher starting a second search, and emptying the box switches back to the hot view.
 */
package com.gh.zqzs.view.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseListFragment
import app.base2.BaseListViewModel
import app.base2.FooterAdapter
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.widget.GradientHelper
import com.google.android.flexbox.FlexboxLayout
import app.base.LoadingFragment
import app.base.SpacingItemDecoration
import databinding.SearchBinding
import listener.TextWatcherAdapter
import app.model.Game
import app.model.SearchEntry
import app.model.Topic
import app.search.GameListItem
import app.search2.SearchGameAdapter as SearchListAdapter
import app.search2.SearchType
import app.search2.SearchViewModel
import search.SearchResultFragment as SearchTabFragment
import tracking.TrackingPages
import app.util2.Analytics
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.DialogHelper
import app.util2.EventTracker
import app.util2.KeyboardHelper
import app.util2.SpHelper

@Route(container = "router_container", path = "intent_search")
class SearchFragment : BaseListFragment<Game, GameListItem>() {

    /**
     * Parsed from the comma-separated "search_history" preference and reloaded in onCreate and
     * refreshHistory; chip click lambdas index into whichever list this field holds at click time.
     */
    private lateinit var historyList: List<String>
    /**
     * Read from the "key_switch" argument: true searches initialKeyword at once, false only shows
     * it as the hint.
     */
    private var keySwitch: Boolean = false
    /**
     * Assigned in createViewModel; onCreate uses it straight after super.onCreate.
     */
    private lateinit var viewModel: SearchViewModel
    /**
     * Set only by the hotTags observer, so renderHistoryAndTags runs after the first emission.
     */
    private lateinit var hotTagList: List<SearchEntry>
    lateinit var binding: SearchBinding
    // false skips the next text change once (set when the text is filled from history)
    var handleTextChange = true
    /**
     * Height caps for setLimitHeight; a chip in addTagViews is 28 dp high with a 15 dp bottom
     * margin, so 43 fits one chip row and 86 fits two.
     */
    private val historyMaxHeight = DensityUtils.toPx(86f)
    private val hotTagMaxHeight = DensityUtils.toPx(43f)
    private var initialKeyword = ""
    /**
     * Put in etSearch.tag by performSearch just before it copies the hint into the box, so the
     * watcher can recognise that change and skip it.
     */
    private val tagKey = "consumedKey"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required: a missing bundle or a missing "key_data" string throws
        // here.
        keySwitch = arguments!!.getBoolean("key_switch")
        initialKeyword = arguments!!.getString("key_data")!!
        historyList = loadSearchHistory()
        viewModel.loadHotTags()
        viewModel.loadTopics()
        // "首页分类" is tested before "首页" because it contains it; a page matching neither is reported
        // as the third source.
        val trackingPage = getPageTrack().getCurrentPage().trim().toString()
        Analytics.getInstance().logEvent("search_page_enter",
                "session_id", Analytics.generateId(),
                "source_page", when {
            trackingPage.contains("首页分类") -> "分类"
            trackingPage.contains("首页") -> "首页"
            else -> "游戏详情页"
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSearchButton()
        // History chips are drawn only inside this callback, so they appear together with the hot
        // tags.
        viewModel.hotTags.observe(viewLifecycleOwner) {
            hotTagList = it!!
            renderHistoryAndTags()
        }

        viewModel.topics.observe(viewLifecycleOwner) { topics ->
            setupHotTabs(topics)
        }
        // Pull-to-refresh is disabled; list reloads come only from performSearch via refreshList.
        swipeRefreshLayout.isEnabled = false
        binding.ivBack.setOnClickListener({
            activity?.onBackPressed()
        })
        binding.ivClearText.setOnClickListener({
            binding.etSearch.setText("")
        })
        // Returning true consumes the keyboard search action; any other action returns false and
        // keeps its default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    viewModel.searchType = SearchType.ACTIVE
                    performSearch(hideKeyboard = true, addToHistory = true, shouldRefreshList = false)
                    true
                }
                else -> false
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // A programmatic setText preceded by handleTextChange = false is ignored exactly
                // once, and the flag is restored for the next edit.
                if (!handleTextChange) {
                    handleTextChange = true
                    return
                }
                // An emptied box hides the clear icon, reloads history so that searches saved
                // since are shown, and returns to the hot view.
                if (s != null && s.isEmpty()) {
                    binding.ivClearText.visibility = View.GONE
                    refreshHistory()
                    resetToHotView()
                } else {
                    binding.ivClearText.visibility = View.VISIBLE
                    // A tagged change came from performSearch copying the hint, which already ran
                    // the search; the tag is cleared so the next edit searches again.
                    val consumedKey = binding.etSearch.tag == tagKey
                    if (!consumedKey) {
                        viewModel.searchType = SearchType.ACTIVE
                        // Live search while typing keeps the keyboard open and does not save the
                        // partial text to history.
                        performSearch(hideKeyboard = false, addToHistory = false, shouldRefreshList = true)
                    } else {
                        binding.etSearch.tag = null
                    }
                }
            }
        })
        recyclerView.addItemDecoration(SpacingItemDecoration(
                true, false, false, 0,
                DensityUtils.dpToPx(context, 7f), 0, 0))
        initSearchInput()
    }


    /**
     * An empty box gives DEFAULT, and performSearch then searches the hint text; any typed text
     * gives ACTIVE.
     */
    fun bindSearchButton() {
        binding.btnSearch.setOnClickListener({
            val e = binding.etSearch.text
            viewModel.searchType = if (e.isEmpty()) SearchType.DEFAULT else SearchType.ACTIVE
            performSearch(hideKeyboard = true, addToHistory = true, shouldRefreshList = false)
        })
    }


    override fun createLayoutView(container: ViewGroup): View {
        binding = SearchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The typed reference is kept for search-specific calls, while the base class receives it as
     * the generic list view model.
     */
    override fun createViewModel(): BaseListViewModel<Game, GameListItem> {
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        return viewModel
    }

    override fun createListAdapter(): FooterAdapter<GameListItem> {
        return SearchListAdapter(this, viewModel, getPageTrack())
    }

    /**
     * Hides both history sections and leaves their chips in place; the next refreshHistory reloads
     * the list from storage.
     */
    fun clearHistory() {
        viewModel.clearHistory()
        binding.historyTitleLayout.visibility = View.GONE
        binding.historyLayout.visibility = View.GONE
    }

    /**
     * The same history steps as renderHistoryAndTags, without touching the hot tags.
     */
    fun refreshHistory() {
        historyList = loadSearchHistory()
        binding.historyTitleLayout.visibility = if (historyList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.historyLayout.visibility = if (historyList.isEmpty()) View.GONE else View.VISIBLE
        binding.historyLayout.setLimitHeight(historyMaxHeight)
        addTagViews(requireContext(), binding.historyFlex, historyList, true, {
            searchFromHistory(historyList[it])
        })
    }

    /**
     * Builds one TextView chip per string and reports the clicked chip's index back to the caller,
     * which maps it into its own list. A null or empty list returns without calling
     * removeAllViews, so the old chips stay; the callers hide the layout in that case.
     */
    private fun addTagViews(context: Context, flexboxLayout: FlexboxLayout, list: List<String>?, isHistory: Boolean, clickListener: (Int) -> Unit) {
        if (list != null && list.isNotEmpty()) {
            flexboxLayout.removeAllViews()
            for (index in list.indices) {
                val textChip = TextView(context)
                flexboxLayout.addView(textChip)
                val chipLayoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtils.dpToPx(context, 28f))
                chipLayoutParams.setMargins(
                        0, 0,
                        DensityUtils.dpToPx(context, 10f),
                        DensityUtils.dpToPx(context, 15f))
                textChip.layoutParams = chipLayoutParams
                textChip.textSize = 12f
                textChip.gravity = Gravity.CENTER
                textChip.text = list[index]
                textChip.setPadding(
                        DensityUtils.dpToPx(context, 10f),
                        0,
                        DensityUtils.dpToPx(context, 10f),
                        0)
                // History chips and hot-tag chips differ only in their text colour and rounded
                // background.
                val drawable = if (isHistory) {
                    textChip.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor))
                    GradientHelper.createRoundedDrawable(R.color.colorLightWhite)
                } else {
                    textChip.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    GradientHelper.createRoundedDrawable(R.color.colorTagBlue)
                }
                textChip.background = drawable
                // The click is tracked under a category literal that depends on isHistory, and
                // only then passed on by index.
                textChip.setOnClickListener {
                    if (isHistory) {
                        EventTracker.trackClick("search_game_click", "历史搜索", textChip.text.toString())
                    } else {
                        EventTracker.trackClick("search_game_click", "热门标签", textChip.text.toString())
                    }
                    clickListener(index)
                }
            }
        }
    }

    /**
     * handleTextChange is cleared before setText so that the watcher skips this change;
     * performSearch then runs once, saving the key and hiding the keyboard.
     */
    private fun searchFromHistory(key: String) {
        viewModel.searchType = SearchType.HISTORY
        handleTextChange = false
        binding.ivClearText.visibility = View.VISIBLE
        showSearchResult()
        binding.etSearch.setText(key)
        binding.etSearch.setSelection(key.length)
        performSearch(hideKeyboard = true, addToHistory = true, shouldRefreshList = false)
    }

    /**
     * Runs on every hotTags emission and rebuilds both chip groups along with the clear-history
     * click handler.
     */
    private fun renderHistoryAndTags() {
        binding.historyTitleLayout.visibility = if (historyList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.historyLayout.visibility = if (historyList.isEmpty()) View.GONE else View.VISIBLE
        binding.historyLayout.setLimitHeight(historyMaxHeight)
        addTagViews(requireContext(), binding.historyFlex, historyList, true, {
            searchFromHistory(historyList[it])
        })

        binding.tvHotTag.visibility = if (hotTagList.isEmpty()) View.GONE else View.VISIBLE
        binding.hotTagLayout.visibility = if (hotTagList.isEmpty()) View.GONE else View.VISIBLE
        binding.hotTagLayout.setLimitHeight(hotTagMaxHeight)
        // A hot-tag click opens that tag's game list instead of searching; toTagNames keeps the
        // order, so the index selects the matching hotTagList entry.
        addTagViews(requireContext(), binding.hotTagFlex, toTagNames(hotTagList), false, {
            val searchEntry = hotTagList[it]
            Analytics.getInstance().logMapEvent("search_click_popular_tag", mapOf(
                    "click_id" to Analytics.generateId(),
                    "tag_id" to searchEntry.tagId,
                    "tag_name" to searchEntry.name))
            TrackingPages.INSTANCE.trackEvent("search_hot_label_click_game", mapOf(
                    "label_id" to (searchEntry.tagId ?: ""),
                    "label_name" to (searchEntry.name ?: "")))

            AppIntents.openTagGameList(context, searchEntry.tagId, searchEntry.name,
                    getPageTrack().append("搜索-热门标签-标签[${searchEntry.name}]"))
        })
        binding.ivClearHistory.setOnClickListener {
            // History is cleared only after the user confirms the dialog.
            DialogHelper.showConfirmDialog(requireContext(), "清空记录", "确定清空历史搜索记录？", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    clearHistory()
                }
            })
        }
    }

    /**
     * Always opens with a hot-search tab built with a null topic, followed by one tab per topic;
     * for example, two topics give three tabs. Each topics emission builds a new adapter and new
     * fragments.
     */
    private fun setupHotTabs(list: List<Topic>) {
        binding.rlHotTabs.visibility = View.VISIBLE
        binding.vpHot.visibility = View.VISIBLE
        val tabs = listOf(getString(R.string.fragment_search_tab_hot_search) to SearchTabFragment.newInstance(null))
        val topicTabs = list.map { topic ->
            topic.topicName to SearchTabFragment.newInstance(topic)
        }
        val fragments: List<Pair<String, LoadingFragment>> = tabs + topicTabs
        binding.vpHot.adapter = SearchPagerAdapter(fragments, this, childFragmentManager)
        binding.vpHot.offscreenPageLimit = 3
        binding.tabLayout.setupWithViewPager(binding.vpHot)
        with(binding.tabIndicator) {
            indicatorWidth = 20
            setupWithTabLayout(binding.tabLayout)
            setupWithViewPager(binding.vpHot)
        }
    }

    private fun performSearch(hideKeyboard: Boolean, addToHistory: Boolean, shouldRefreshList: Boolean) {
        // Stops before any UI change when the box is empty and the hint is empty or still the
        // default search_hint text, so a DEFAULT search needs a hint taken from the arguments.
        if (binding.etSearch.text.isEmpty() && (binding.etSearch.hint.isEmpty() || binding.etSearch.hint.toString() == context?.resources?.getString(R.string.search_hint))) return
        showSearchResult()
        if (hideKeyboard) {
            binding.etSearch.clearFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        }
        // An empty box with a usable hint: the tag is set before setText so that the watcher skips
        // the change, and the hint becomes the search keyword.
        if (binding.etSearch.text.isEmpty()) {
            binding.etSearch.tag = tagKey
            binding.etSearch.setText(binding.etSearch.hint)
            binding.etSearch.setSelection(binding.etSearch.hint.length)

            EventTracker.trackClick("search_game_click", "点击搜索（未输入）", binding.etSearch.text.toString())
        } else if (addToHistory) {
            EventTracker.trackClick("search_game_click", "点击搜索（已输入）", binding.etSearch.text.toString())
        }

        // Both tracking calls map searchType to the same three labels and report the text now in
        // the box, which for a DEFAULT search is the copied hint.
        Analytics.getInstance().logEvent("search",
                "search_id", Analytics.generateId(),
                "search_type", when (viewModel.searchType) {
            SearchType.DEFAULT -> "默认搜索"
            SearchType.ACTIVE -> "主动搜索"
            SearchType.HISTORY -> "历史搜索"
        },
                "search_key", binding.etSearch.text.toString())
        TrackingPages.INSTANCE.trackEvent("search_game", mapOf(
                "search_type" to when (viewModel.searchType) {
            SearchType.DEFAULT -> "默认搜索"
            SearchType.ACTIVE -> "主动搜索"
            SearchType.HISTORY -> "历史搜索"
        },
                "key_words" to binding.etSearch.text.toString()))
        if (addToHistory) {
            viewModel.saveHistory(binding.etSearch.text.toString())
        }
        // The refresh flag and keyword are set on the view model before refreshList so that the
        // reload uses the new keyword.
        viewModel.updateRefreshFlag(shouldRefreshList)
        viewModel.updateKeyword(binding.etSearch.text.toString())
        refreshList()
    }

    /**
     * Pages over prebuilt fragments that are kept in order; titles and fragments come from the
     * same pairs.
     */
    class SearchPagerAdapter(private val fragments: List<Pair<String, LoadingFragment>>, private val host: SearchFragment, fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount() = fragments.size

        override fun getItem(position: Int) = fragments[position].second

        override fun getPageTitle(position: Int) = fragments[position].first

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // FragmentPagerAdapter can return a fragment the manager already holds under this
            // page's tag; if it is not this adapter's instance, it is replaced by ours under the
            // same tag so the current tabs are shown.
            val item = super.instantiateItem(container, position) as LoadingFragment
            val fragment = fragments[position].second
            if (item == fragment) return item
            host.childFragmentManager
                    .beginTransaction()
                    .remove(item)
                    .add(container.id, fragment, item.tag)
                    .commit()
            return fragment
        }

        /**
         * Fragments from this adapter's list go through the normal detach; any other fragment is
         * removed from the child manager.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val fragment = obj as LoadingFragment
            if (fragments.find { it.second == fragment } != null) {
                super.destroyItem(container, position, obj)
                return
            }
            host.childFragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commit()
        }
    }

    private fun loadSearchHistory(): ArrayList<String> {
        val history = SpHelper.getString("search_history")
        val array = ArrayList(history.split(","))
        // remove("") drops only the first empty entry, for example one left by a trailing comma.
        array.remove("")
        return array
    }

    private fun toTagNames(batLabels: List<SearchEntry>): List<String> {
        val result = ArrayList<String>()
        batLabels.forEach {
            // The !! throws on a tag without a name; order is kept so that indexes line up with
            // hotTagList.
            result.add(it.name!!)
        }
        return result
    }

    /**
     * The reverse of the visibility swap in resetToHotView.
     */
    private fun showSearchResult() {
        binding.resultLayout.listContainer.visibility = View.VISIBLE
        binding.hotContainer.visibility = View.GONE
    }

    override fun showNoContentState() {
        // Only the icon and text change here, unlike showTimeoutState, which also makes
        // errorContainer visible.
        errorTv.setCompoundDrawables(null, loadDrawable(R.drawable.ic_not_found_contnet), null, null)
        errorTv.text = getString(R.string.found_nothing)
    }

    override fun showTimeoutState() {
        errorContainer.visibility = View.VISIBLE
        val drawable = loadDrawable(R.drawable.ic_network_error)
        errorTv.setCompoundDrawables(null, drawable, null, null)
        errorTv.text = getString(R.string.hint_bad_internet_connection)
    }

    fun resetToHotView() {
        // clear the previous search results shortly after switching back
        recyclerView.postDelayed({
            listAdapter.items.clear()
            listAdapter.notifyDataSetChanged()
        }, 500)

        binding.resultLayout.listContainer.visibility = View.GONE
        binding.hotContainer.visibility = View.VISIBLE
    }

    private fun initSearchInput() {
        // With keySwitch on, the keyword is filled in without triggering the watcher and is
        // searched as ACTIVE, which saves it to history; otherwise it only becomes the hint, and
        // the button or the keyboard search key can search it as DEFAULT.
        if (keySwitch) {
            handleTextChange = false
            binding.ivClearText.visibility = View.VISIBLE
            binding.etSearch.setText(initialKeyword)
            binding.etSearch.setSelection(initialKeyword.length)
            viewModel.searchType = SearchType.ACTIVE
            performSearch(hideKeyboard = true, addToHistory = true, shouldRefreshList = false)
        } else {
            binding.etSearch.hint = initialKeyword
            resetToHotView()
        }
        // Both paths focus the box and show the keyboard after 100 ms; in the keySwitch path this
        // comes after performSearch has already hidden it.
        binding.etSearch.requestFocus()
        binding.etSearch.postDelayed({
            KeyboardHelper.showSoftInput(requireActivity(), binding.etSearch)
        }, 100)
    }
}
