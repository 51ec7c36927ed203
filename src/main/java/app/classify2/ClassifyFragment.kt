/*
 * Shows a game list for one category, or for a user-chosen set of tags, and lets the user sort it,
 * filter it and pick tags from a grid. Panel state lives in the data-binding flags: filterNew is
 * the tag grid, filterRank is the sort menu, filterFree is the filter view and filterOther is the
 * selected-tags bar. Opening one of the first three panels closes the other two. Every selection
 * change writes category ids, a sort key or a filter map to GameFilterViewModel and then calls
 * refreshAdapterData to reload the list. A blank classifyId means tag mode, where the tag grid
 * decides the categories.
 */
package app.classify2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base2.BaseListFragment
import app.base2.BaseListViewModel
import app.base2.FooterAdapter
import app.binding.CategoryGameFragmentBinding
import app.classify2.CategoryAdapter as TagAdapter
import app.binding.SelectedTagBinding
import app.factory.ViewModelFactory
import app.model.Game
import app.util2.getApp
import app.util2.getAppRepository
import app.util2.getRepository
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.widget.FilterItem
import com.gh.zqzs.common.widget.GameFilterView
import com.gh.zqzs.common.widget.OnFilterSelectListener
import com.gh.zqzs.data.NewClassify
import com.gh.zqzs.data.NewClassify.FirstCategory.SecondCategory
import com.gh.zqzs.view.MainActivity

class ClassifyFragment : BaseListFragment<Game, Game>() {

    companion object {
        /**
         * Passes an empty classify_id, so the fragment starts in tag mode and builds its tag grid
         * from the given classify.
         */
        fun newInstance(name: String, classify: NewClassify?): ClassifyFragment {
            val classifyFragment = ClassifyFragment()
            classifyFragment.arguments = bundleOf(
                "classify_id" to "",
                "type" to name,
                "sort_new_classify" to classify
            )
            return classifyFragment
        }

        /**
         * Passes no classify tree, so newClassify stays null and the fragment starts in the
         * fixed-category mode.
         */
        fun newInstanceByClassifyId(classifyId: String,name:String): ClassifyFragment {
            val classifyFragment = ClassifyFragment()
            classifyFragment.arguments = bundleOf(
                "classify_id" to classifyId,
                "type" to name
            )
            return classifyFragment
        }

        fun newAllInstance(name: String, classify: NewClassify?) = newInstance(name, classify)

        fun newCategoryInstance(classifyId: String, name: String) = newInstanceByClassifyId(classifyId, name)
    }

    private lateinit var mViewModel: GameFilterViewModel
    lateinit var mBinding: CategoryGameFragmentBinding

    /** The tag adapter's name for mBinding. */
    val binding: CategoryGameFragmentBinding
        get() = mBinding

    /**
     * Blank means tag mode; otherwise it is the category sent to the view model whenever
     * selections are reset.
     */
    private var classifyId = ""
    private var newClassify: NewClassify? = null
    /**
     * Keyed by the id the tag adapter reports, which is also stored as the view tag of each
     * selected-tag chip.
     */
    private val selectedTags = HashMap<Int, SecondCategory>()
    /**
     * Remembered so that reopening the filter view restores the user's last choice.
     */
    private var selectedData: List<FilterItem>? = null
    private val allKey = "all"

    var type: String = ""
        private set

    override fun createLayoutView(container: ViewGroup): View {
        mBinding = CategoryGameFragmentBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Reads mViewModel, so it only works after createViewModel has assigned it.
     */
    override fun createListAdapter(): FooterAdapter<Game> {
        val position = if (activity is MainActivity) {
            pageTrack.append("首页分类Tab")
        } else {
            pageTrack
        }
        return GameListAdapter(this, mViewModel, pageTrack = position)
    }

    override fun createViewModel(): BaseListViewModel<Game, Game> {
        val factory = ViewModelFactory(GameFilterViewModel(getApp(), getAppRepository(), getRepository()))
        mViewModel =
            ViewModelProvider(this, factory).get(GameFilterViewModel::class.java)
        // The arguments are read here because this is where the view model first receives the
        // category ids.
        newClassify = arguments?.getParcelable("sort_new_classify")
        classifyId = arguments?.getString("classify_id").toString()
        type = arguments?.getString("type").toString()
        mViewModel.setCategoryIds(classifyId)
        return mViewModel
    }

    override fun showNoContentState() {
        errorTv.text = getString(R.string.no_match_game)
        errorBtn.apply {
            visibility = View.VISIBLE
            text = getString(R.string.reset)
            setOnClickListener {
                // clearSelectedTags sets the ids to "all", so the own category is set again after
                // it.
                clearSelectedTags()
                resetSort()
                resetFilter()
                mViewModel.setCategoryIds(classifyId)
                // In tag mode the tag grid is reopened with isTagFilter true, which forces it open
                // instead of toggling it.
                if (classifyId.isBlank()) {
                    setupTagAdapter(true)
                } else {
                    refreshAdapterData()
                }
            }
        }
    }


    fun bindClickListeners() {
        mBinding.llFilterTwo.setOnClickListener {
            mBinding.filterOther = true
            setupTagAdapter()
        }
        mBinding.llFilterThree.setOnClickListener {
            // A null flag counts as closed, so the first tap opens the sort menu.
            mBinding.filterRank = if (mBinding.filterRank == null) true else !mBinding.filterRank!!
            if (mBinding.filterRank == true) {
                mBinding.filterNew = false
                mBinding.filterFree = false
            }
        }
        mBinding.llFilterFour.setOnClickListener {
            // The filter data is passed before the panel opens, together with the previous
            // selection, so the earlier choices show up again.
            mBinding.filterView.setFilterData(
                GameFilterView.createFilterData((activity !is MainActivity)),
                selectedData
            )
            mBinding.filterFree = if (mBinding.filterFree == null) true else !mBinding.filterFree!!
            if (mBinding.filterFree == true) {
                mBinding.filterNew = false
                mBinding.filterRank = false
            }
        }
        mBinding.tvFilterTwo.setOnClickListener { applySort(0) }
        mBinding.tvFilterFive.setOnClickListener { applySort(1) }
        mBinding.tvFilterSeven.setOnClickListener { applySort(2) }
        mBinding.divider.setOnClickListener {
            mBinding.filterRank = false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bindClickListeners()
        initPanelState()
        mBinding.filterView.setOnSelectListener(object : OnFilterSelectListener {
            override fun onSelect(
                selectData: MutableList<FilterItem>,
                queryMap: HashMap<String, Any>
            ) {
                // Closes the filter view and shows the count on its label. For example, two chosen
                // items give the filter text followed by "(2)".
                setSelectedData(selectData)
                mBinding.filterFree = false
                val selectedCount = GameFilterView.getSelectedCount(selectData)
                mBinding.tvFilterFour.text = if (selectedCount > 0) {
                    "${getString(R.string.filter)}($selectedCount)"
                } else {
                    getString(R.string.filter)
                }
                mViewModel.setFilterMap(queryMap)
                refreshAdapterData()
            }
        })
        mBinding.apply {
            filterHot = true
            // The sort bar is shown only in tag mode.
            filterSort = classifyId.isBlank()
        }
        if (activity is MainActivity) {
            view.findViewById<View>(R.id.mask_view2).apply {
                setOnClickListener { mBinding.filterFree = false }
            }
        }
    }

    private fun initPanelState() {
        // Tag mode opens the tag grid right away. A fixed category closes it and shows the
        // selected-tags bar instead.
        if (classifyId.isBlank()) {
            mBinding.apply {
                filterOther = false
                setupTagAdapter(true)
            }
        } else {
            mBinding.apply {
                filterOther = true
                hideSelectedPanel()
            }
        }
        mBinding.apply {
            filterRank = false
            filterFree = false
        }
    }

    private fun refreshAdapterData() {
        // The old items are cleared first so that stale results are not shown under the loading
        // view.
        listAdapter.items.clear()
        listAdapter.notifyDataSetChanged()
        loadingView.setLoading(true)
        refreshList()
    }

    fun getSelectedTagsText(): String {
        var tagName = ""
        // Joins the names with "、" between them, e.g. A, B and C give "A、B、C". The order follows
        // HashMap iteration, not the order of selection. An empty map falls back to the fixed
        // text.
        selectedTags.entries.forEachIndexed { index, mutableEntry: MutableMap.MutableEntry<Int, SecondCategory> ->
            tagName = if (selectedTags.size > 1) {
                "$tagName${if (index != selectedTags.size - 1) "${mutableEntry.value.name}、" else mutableEntry.value.name}"
            } else {
                mutableEntry.value.name
            }
        }
        return if (!tagName.isBlank()) {
            tagName
        } else {
            "全部标签"
        }
    }

    fun bindCategory(id: String, type: String) {
        // Computed before clearSelectedTags, because that call overwrites the view model's ids
        // with "all".
        val flag = id != mViewModel.getCategoryIds()
        clearSelectedTags()
        resetSort()
        resetFilter()
        classifyId = id
        this.type = type
        mViewModel.setCategoryIds(classifyId)
        // The list reloads only for a non-blank id that differs from the current one. In tag mode
        // the list is not reloaded here; initPanelState opens the tag grid instead.
        if (!classifyId.isBlank() && flag) {
            refreshAdapterData()
        }
        initPanelState()
        mBinding.filterSort = classifyId.isBlank()
    }

    private fun renderSelectedTags(selectedTags: HashMap<Int, SecondCategory>) {
        mBinding.selectedContainer.removeAllViews()
        selectedTags.entries.forEach { entry ->
            val selectedTagBinding =
                SelectedTagBinding.inflate(layoutInflater, mBinding.selectedContainer, false)
            // The map key stored as the view tag lets removeSelectedTag find both the chip and the
            // matching grid cell.
            selectedTagBinding.root.tag = entry.key
            selectedTagBinding.tvTagName.text = entry.value.name
            selectedTagBinding.btnRemove.setOnClickListener {
                removeSelectedTag(selectedTagBinding.root.tag as Int)
            }
            mBinding.selectedContainer.addView(selectedTagBinding.root)
        }
        mBinding.selectedContainer.apply { visibility = View.VISIBLE }
    }

    /**
     * Drops one tag, clears its grid selection, removes its chip and reloads the list. When the
     * last tag goes, the own category is restored, because clearSelectedTags leaves "all".
     */
    private fun removeSelectedTag(tagIndex: Int) {
        val b = mBinding
        selectedTags.remove(tagIndex)
        val selectedTagsChild = b.selectedContainer.childCount
        for (index in 0 until selectedTagsChild) {
            val childAt = b.selectedContainer.getChildAt(index)
            // The chip tag is a boxed Int, so == compares values.
            if (childAt.tag == tagIndex) {
                (b.recyclerGames.adapter as TagAdapter).resetSelection(childAt.tag as Int)
                updateChosenText()
                b.selectedContainer.removeView(childAt)
                break
            }
        }
        if (selectedTags.isEmpty()) {
            b.selectedContainer.apply { visibility = View.GONE }
            clearSelectedTags()
            mViewModel.setCategoryIds(classifyId)
        } else {
            var categoryIds = ""
            // Joins the remaining ids with commas, e.g. 5 and 9 give "5,9", again in HashMap
            // order.
            selectedTags.entries.forEach { entry ->
                categoryIds =
                    "${categoryIds}${if (categoryIds.isBlank()) entry.value.id else ",${entry.value.id}"}"
            }
            mViewModel.setCategoryIds(categoryIds)
        }
        refreshAdapterData()
    }

    private fun setupTagAdapter(isTagFilter: Boolean = false) {
        val b = mBinding
        // The grid adapter is built only once, so later calls only toggle the panel and the
        // current selections stay.
        if (b.recyclerGames.adapter == null) {
            val listItems = mViewModel.buildListItems(newClassify)
            b.recyclerGames.apply {
                layoutManager =
                    GridLayoutManager(requireContext(), 3).also {
                        // A grid of 3 columns in which header rows take the whole width.
                        it.spanSizeLookup = TagSpanSizeLookup(listItems)
                    }
                adapter = TagAdapter(listItems, this@ClassifyFragment) { id, isSelected, secondCategory ->
                    if (isSelected) selectedTags[id] = secondCategory
                    else selectedTags.remove(id)
                    if (selectedTags.isNotEmpty()) b.llFilterOne.visibility =
                        View.VISIBLE else b.llFilterOne.visibility = View.GONE
                    updateChosenText()
                    // These listeners are set again on every selection change, so the confirm
                    // button always uses the latest id and map.
                    b.tvFilterSix.setOnClickListener {
                        clearSelectedTags()
                    }
                    // Confirms the selection. It sends the joined ids, switches the bars, draws
                    // the chips and reloads.
                    b.tvFilterThree.setOnClickListener {
                        var categoryIds = ""
                        selectedTags.entries.forEach { entry ->
                            categoryIds =
                                "${categoryIds}${if (categoryIds.isBlank()) entry.value.id else ",${entry.value.id}"}"
                        }
                        b.filterOther = true
                        mViewModel.setCategoryIds(categoryIds)
                        // While any tag stays selected, every selected tag is drawn again.
                        // Otherwise the chips are cleared and the own category is restored.
                        if (selectedTags.isNotEmpty()) {
                            renderSelectedTags(selectedTags)
                        } else {
                            removeSelectedTag(id)
                        }
                        hideSelectedPanel()
                        refreshAdapterData()
                    }
                }
            }
        }
        // A tag-filter call always opens the grid. Otherwise the flag toggles, and a null flag
        // counts as closed.
        mBinding.filterNew =
            if (mBinding.filterNew != null && !isTagFilter) !mBinding.filterNew!! else true
        if (mBinding.filterNew == true) {
            mBinding.filterRank = false
            mBinding.filterFree = false
        }
    }

    private fun clearSelectedTags() {
        val b = mBinding
        (b.recyclerGames.adapter as TagAdapter?)?.clearSelections()
        selectedTags.clear()
        b.tvFilterOne.text = getString(R.string.all_tag)
        b.llFilterOne.apply { visibility = View.GONE }
        // Callers that want the own category back must call setCategoryIds(classifyId) after this.
        mViewModel.setCategoryIds(allKey)
        b.selectedContainer.removeAllViews()
        b.selectedContainer.apply { visibility = View.GONE }
    }

    private fun hideSelectedPanel() {
        // Closes the tag grid only by clearing filterNew; the selected tags are kept.
        mBinding.filterNew = false
    }

    private fun applySort(position: Int) {
        val b = mBinding
        // Exactly one sort flag is true for 0, 1 or 2. Any other position clears all three and
        // leaves the sort key as it was, but still reloads.
        b.filterHot = position == 0
        b.filterDiscount = position == 1
        b.filterRecommend = position == 2
        when (position) {
            0 -> {
                mViewModel.setSortType("hot:-1")
                b.tvFilterNine.text = getString(R.string.defaul_sort)
            }

            1 -> {
                mViewModel.setSortType("online_time:-1")
                b.tvFilterNine.text = getString(R.string.newest)
            }

            2 -> {
                mViewModel.setSortType("official_score_float:-1")
                b.tvFilterNine.text = getString(R.string.score)
            }
        }
        // Choosing a sort closes the sort menu.
        mBinding.filterRank = false
        refreshAdapterData()
    }

    private fun resetSort() {
        // Applies the same state as applySort(0), but does not reload; callers reload afterwards.
        mViewModel.setSortType("hot:-1")
        mBinding.filterHot = true
        mBinding.filterDiscount = false
        mBinding.filterRecommend = false
        mBinding.tvFilterNine.text = getString(R.string.defaul_sort)
    }

    private fun resetFilter() {
        // An empty list, not null, so the next opening of the filter view shows nothing selected.
        selectedData = emptyList()
        mViewModel.resetFilters()
        mBinding.tvFilterFour.text = getString(R.string.filter)
    }

    // Header rows (with a first category) span the full grid width
    private class TagSpanSizeLookup(private val items: ArrayList<CategoryListItem>) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // 3 matches the grid's span count; other rows take one column.
            return if (items[position].firstCategory != null) 3 else 1
        }
    }

    private fun updateChosenText() {
        // Both labels get the same text, e.g. two tags give the chosen text followed by "(2", the
        // piece text and ")".
        mBinding.tvFilterEight.text = getString(R.string.chosen) + "(${selectedTags.size}${
            getString(R.string.piece)
        })"
        mBinding.tvFilterOne.text = getString(R.string.chosen) + "(${selectedTags.size}${
            getString(R.string.piece)
        })"
    }

    private fun setSelectedData(selectData: List<FilterItem>) {
        selectedData = selectData
    }
}
