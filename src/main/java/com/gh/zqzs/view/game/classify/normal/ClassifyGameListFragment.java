/*
 * Shows a paged list of games that the user narrows by category tags, by a hot/new sort and by a
 * popup filter, and hands each change to a ClassifyGameListViewModel that reloads the list.
 * Categories arrive through the view model's LiveData. onClassifyListLoaded resets every category
 * to its first tag and builds two tag lists. The tag adapters call back into updateTags, which
 * rebuilds a "name:value,…" string for setTags. The sort buttons go through setSortByHot, and the
 * filter anchors open a popup whose choice goes to setFilters. Every change clears the shown items
 * and shows full-screen loading. mViewModel is set only in createViewModel, so every other use of
 * it needs that call to have run first.
 */
package com.gh.zqzs.view.game.classify.normal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.FilterItem;
import com.gh.zqzs.common.widget.GameFilterView;
import com.gh.zqzs.data.Tag;
import com.google.android.material.appbar.AppBarLayout;

import app.model.ClassifyCategory;
import app.model.Game;
import app.binding.FragmentClassifyGameListBinding;
import app.base2.FooterAdapter;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.util2.CommonExtensionsKt;
import app.util2.EventTracker;
import app.classify3.ClassifyGameDelegate;
import app.classify3.ClassifyAdapter;
import app.classify3.ClassifyGameListViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

@Route(container = "toolbar_container", path = "intent_classify_page")
public final class ClassifyGameListFragment extends BaseListFragment<Game, Game> {

    /**
     * mClassifyNames, mSelectedValues and mSelectedTagNames are parallel lists: index i belongs to
     * category i. onClassifyListLoaded fills them to the same size, and updateTags writes at the
     * given position, so that position must be below their size.
     */
    private ArrayList<String> mClassifyNames = new ArrayList();
    /**
     * Holds "all" when a category's first tag is chosen, otherwise the chosen tag's id.
     */
    private ArrayList<String> mSelectedValues = new ArrayList();
    /**
     * Holds "" for a first-tag choice, otherwise the tag name; empty entries are skipped when the
     * names are joined.
     */
    private ArrayList<String> mSelectedTagNames = new ArrayList();
    /**
     * Rebuilt from empty on every updateTags. For example, categories A and B with values "all"
     * and "7" give "A:all,B:7".
     */
    private StringBuilder mTagUrl = new StringBuilder();
    /**
     * Each non-empty tag name is followed by "·", so two chosen names X and Y give "X·Y·".
     */
    private StringBuilder mTagNames = new StringBuilder();
    /**
     * Stays null until the categories arrive, so calling updateTags earlier throws the
     * uninitialized-property exception.
     */
    private ArrayList<ClassifyCategory> mClassifyList;
    private ClassifyAdapter mTopAdapter;
    private ClassifyAdapter mBottomAdapter;
    /**
     * Null until the first popup selection; it is passed back into each new popup so the popup
     * opens with the last choices.
     */
    private List<FilterItem> mFilterData;
    private ClassifyGameListViewModel mViewModel;
    /**
     * Starts true. It is a fragment field, so the chosen sort outlives a recreated view.
     */
    private boolean mSortByHot = true;
    /**
     * Stays "" until the sort first changes, and is then "最热·" or "最新·". Until then the sort adds
     * nothing to the collapsed summary.
     */
    private String mSummaryTextSort = "";
    private String mSummaryText1 = "";
    /**
     * Recomputed on every app bar offset change; it is only read to fill filterSummary.
     */
    private String mSummaryText2 = "";

    public FragmentClassifyGameListBinding binding;

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if called before createLayoutView has
     * set the binding, so the trailing return null is never reached with a value.
     */
    public final FragmentClassifyGameListBinding getBinding() {
        FragmentClassifyGameListBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(FragmentClassifyGameListBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflates without the container and stores the binding before returning its
        // RelativeLayout root, so later getBinding calls work.
        FragmentClassifyGameListBinding inflated = FragmentClassifyGameListBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.setBinding(inflated);
        RelativeLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public FooterAdapter<Game> createListAdapter() {
        // Needs createViewModel to have assigned mViewModel; otherwise the check throws here.
        ClassifyGameListViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }

        return new ClassifyGameDelegate(this, viewModel, this.getPageTrack());
    }

    @Override
    public BaseListViewModel<Game, Game> createViewModel() {
        // ViewModelProvider(this) is scoped to this fragment's ViewModelStore, so the same
        // instance comes back across configuration changes while that store lives.
        ViewModel viewModel = (new ViewModelProvider(this)).get(ClassifyGameListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).\u2026istViewModel::class.java)");
        this.mViewModel = (ClassifyGameListViewModel) viewModel;
        ClassifyGameListViewModel result = this.mViewModel;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            result = null;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super runs first; mViewModel must already be set by then, or the check below throws.
        super.onCreate(savedInstanceState);
        ClassifyGameListViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        // The first load runs once per fragment creation, not per view creation, so a recreated
        // view does not start a fresh load from here.
        viewModel.loadInitial();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setTitle("分类");
        this.bindClickListeners();
        final ClassifyGameListFragment fragment = this;
        // Forwards each collapse offset to onAppBarOffsetChanged, which toggles the summary bar
        // and swipe refresh.
        getBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                onAppBarOffsetChanged(fragment, appBarLayout, verticalOffset);
            }
        });
        ClassifyGameListViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        // The observer is tied to the view lifecycle. A recreated view gets the latest category
        // list again, which rebuilds both tag adapters.
        viewModel.getCategories().observe(this.getViewLifecycleOwner(), list -> onClassifyListLoaded(fragment, list));
        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Any state other than idle, dragging or settling, hides the expanded filter
                // panel. Only a tap on the collapsed bar brings it back.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    getBinding().filterPanel.setVisibility(View.GONE);
                }
            }
        });

        showDefaultSort();
    }

    /**
     * showDefaultSort()：預設標籤——最熱（啟動）+ 全部大小（啟動），並選中當前排序（初次為「最熱」）。
     */
    private void showDefaultSort() {
        // These two launch events are logged every time the view is created.
        EventTracker.trackEvent("classify_page_filter_click", "排序", "最热（启动）");
        EventTracker.trackEvent("classify_page_filter_click", "全部大小", "全部大小（启动）");
        // Paints the tabs of the current sort directly without going through setSortByHot, so
        // nothing reloads: "hot" at first, and the kept sort on a view created again.
        updateSortTabs(mSortByHot);
    }

    /**
     * Both sort pairs, header and collapsed screen, lead to the same setSortByHot call. Both
     * filter anchors toggle each other's checked state, so they stay mirrored.
     */
    public final void bindClickListeners() {
        final ClassifyGameListFragment fragment = this;

        getBinding().sortHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortHotClick(fragment, v);
            }
        });
        getBinding().sortHotScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortHotTextClick(fragment, v);
            }
        });
        getBinding().sortNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortNewClick(fragment, v);
            }
        });
        getBinding().sortNewScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSortNewTextClick(fragment, v);
            }
        });
        getBinding().filterAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterAnchorClick(fragment, v);
            }
        });
        getBinding().filterScreenAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterScreenAnchorClick(fragment, v);
            }
        });
        getBinding().collapsedFilterBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExpandFilterClick(fragment, v);
            }
        });
    }

    /**
     * Swaps the collapsed bar for the full filter panel and logs the expand event.
     */
    private void showFilterPanel() {
        EventTracker.trackEvent("classify_page_filter_click", "筛选", "展开筛选");
        getBinding().collapsedFilterBar.setVisibility(View.GONE);
        getBinding().filterPanel.setVisibility(View.VISIBLE);
    }

    private void setSortByHot(boolean sortByHot) {
        // A tap on the sort that is already active returns here, with no event, no repaint and no
        // reload.
        if (mSortByHot == sortByHot) return;
        mSummaryTextSort = sortByHot ? "最热·" : "最新·";
        // Expands the app bar so the reloaded list is seen from its top.
        expandAppBar();
        // Uses the parameter, not the field, so it runs safely before mSortByHot is flipped.
        updateSortTabs(sortByHot);
        mSortByHot = sortByHot;
        // Reads mViewModel directly, without the uninitialized check used elsewhere.
        mViewModel.setSortByDownload(sortByHot);
        // Drops the items in the old order before the view model reloads, then shows full-screen
        // loading in their place.
        getAdapter().getItems().clear();
        getAdapter().notifyDataSetChanged();
        showLoadingState();
    }

    private FooterAdapter<Game> getAdapter() {
        return getListAdapter();
    }

    private void showLoadingState() {
        showFullLoading();
    }

    private void expandAppBar() {
        getBinding().appBar.setExpanded(true);
    }

    /**
     * Strips one trailing "·", so "X·Y·" becomes "X·Y", and an empty builder stays empty.
     */
    public final String getSelectedTagNames() {
        return StringsKt.removeSuffix(mTagNames, "·").toString();
    }

    /**
     * true paints both hot tabs as selected and both new tabs as plain; false does the reverse.
     * The header and screen copies are always painted together. Each call also logs a sort event,
     * including the call from showDefaultSort.
     */
    private void updateSortTabs(boolean active) {
        if (active) {
            EventTracker.trackEvent("classify_page_filter_click", "排序", "最热");
            getBinding().sortHot.setTextColor(Color.WHITE);
            getBinding().sortHot.setBackgroundResource(R.drawable.bg_border_blue_solid_style);
            getBinding().sortNew.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor));
            getBinding().sortNew.setBackgroundColor(Color.WHITE);
            getBinding().sortHotScreen.setTextColor(Color.WHITE);
            getBinding().sortHotScreen.setBackgroundResource(R.drawable.bg_border_blue_solid_style);
            getBinding().sortNewScreen.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor));
            getBinding().sortNewScreen.setBackgroundColor(Color.WHITE);
        } else {
            EventTracker.trackEvent("classify_page_filter_click", "排序", "最新");
            getBinding().sortHot.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor));
            getBinding().sortHot.setBackgroundColor(Color.WHITE);
            getBinding().sortNew.setTextColor(Color.WHITE);
            getBinding().sortNew.setBackgroundResource(R.drawable.bg_border_blue_solid_style);
            getBinding().sortHotScreen.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor));
            getBinding().sortHotScreen.setBackgroundColor(Color.WHITE);
            getBinding().sortNewScreen.setTextColor(Color.WHITE);
            getBinding().sortNewScreen.setBackgroundResource(R.drawable.bg_border_blue_solid_style);
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // onClassifyListLoaded()：分類列表載入，初始化兩個標籤列表的適配器
    //
    // 功能：
    //   1. 將分類 + 子標籤數據保存到 mClassifyList
    //   2. 每個分類預設選中第一個標籤，並記錄分類名稱與初始選中值
    //   3. 初始化兩個 RecyclerView：mTopAdapter + mBottomAdapter
    //
    // 數據結構：
    //   mClassifyList: [分類A(tags:[標籤1,標籤2,...]), 分類B(...), ...]
    //   mClassifyNames: [名稱A, 名稱B, ...]
    //   mSelectedValues: [選中值A, 選中值B, ...]
    //   mSelectedTagNames: [名稱1, 名稱2, ...]
    // ═══════════════════════════════════════════════════════════════
    private static void onClassifyListLoaded(ClassifyGameListFragment fragment, List<ClassifyCategory> classifyList) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Keeps a copy of the list, while the adapters get the original. Both hold the same Tag
        // objects, so check-state changes show in either.
        fragment.mClassifyList = new ArrayList<>(classifyList);
        // A new view gets the categories again: the lists start over with the reset tags.
        fragment.mClassifyNames.clear();
        fragment.mSelectedValues.clear();
        fragment.mSelectedTagNames.clear();

        for (ClassifyCategory category : classifyList) {
            int count = 0;
            for (Tag tag : category.getTags()) {      // 遍歷分類下的所有標籤
                // Only the first tag is checked, which matches the "all" value stored below for
                // the category.
                tag.setIsCheck(count == 0);            // 預設選第一個
                count++;
            }
            fragment.mClassifyNames.add(category.getName());   // 分類名稱
            fragment.mSelectedValues.add("all");       // 選中值 = "all"
            fragment.mSelectedTagNames.add("");         // 名稱初始為空
        }

        // Both tag lists get a default vertical LinearLayoutManager.
        fragment.getBinding().topTagList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // The boolean is the only difference between the two adapters; both get the same category
        // list.
        fragment.mTopAdapter = new ClassifyAdapter(fragment, true, classifyList);
        fragment.getBinding().topTagList.setAdapter(fragment.mTopAdapter);

        fragment.getBinding().bottomTagList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.getBinding().bottomTagList.setAdapter(fragment.mBottomAdapter = new ClassifyAdapter(fragment, false, classifyList));
    }

    // ═══════════════════════════════════════════════════════════════
    // updateTags()：標籤切換回調
    //
    // 流程：
    //   1. 更新對應分類的 isCheck 狀態
    //   2. 刷新其中一個標籤列表（refreshBottom 決定是 mBottomAdapter 還是 mTopAdapter）
    //   3. 展開 AppBar
    //   4. 重建標籤字符串（url + name）
    //   5. 提交給 ViewModel → 重新加載列表
    // ═══════════════════════════════════════════════════════════════
    public final void updateTags(boolean refreshBottom, Tag tag, int position, int subPosition) {
        Intrinsics.checkNotNullParameter(tag, "tag");

        // ── Step 1: 更新那個分類下各個標籤的選中狀態 ──
        ArrayList<ClassifyCategory> classifyList = null;
        if (this.mClassifyList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClassifyList");
            classifyList = null;
        } else {
            classifyList = this.mClassifyList;
        }

        int tagIndex = 0;
        for (Tag t : classifyList.get(position).getTags()) {
            t.setIsCheck(tagIndex == subPosition);   // 只有點到的那一個 = true
            tagIndex++;
        }

        // ── Step 2: 刷新標籤列表 ──
        if (refreshBottom) {
            ClassifyAdapter adapter = this.mBottomAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBottomAdapter");
                adapter = null;
            }
            // Only the adapter chosen by refreshBottom gets the list and a full refresh.
            adapter.setTagGroups(this.mClassifyList);
            adapter.notifyDataSetChanged();
        } else {
            ClassifyAdapter adapter = this.mTopAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTopAdapter");
                adapter = null;
            }
            adapter.setTagGroups(this.mClassifyList);
            adapter.notifyDataSetChanged();
        }

        // ── Step 3: 展開 AppBar + 重置標籤拼接 ──
        this.expandAppBar();
        this.mTagUrl.delete(0, this.mTagUrl.length());     // 清空舊 url 拼接
        this.mTagNames.delete(0, this.mTagNames.length()); // 清空舊 name 拼接

        // ── Step 4: 更新被選中分類的標籤值 ──
        if (subPosition == 0) {
            this.mSelectedValues.set(position, "all");         // 第一個 → "all"
            this.mSelectedTagNames.set(position, "");           // 名稱清空
        } else {
            this.mSelectedValues.set(position, tag.getId());   // 標籤 ID
            this.mSelectedTagNames.set(position, tag.getName()); // 標籤名稱
        }

        // ── Step 5: 重建標籤字符串（合併所有分類的標籤 → url/name）──
        int lastIndex = this.mClassifyNames.size() - 1;
        if (0 <= lastIndex) {
            int i = 0;

            while (true) {
                if (!((String) this.mSelectedTagNames.get(i)).equals("")) {
                    this.mTagNames.append(this.mSelectedTagNames.get(i) + "·");
                }

                // Appends a comma after every entry except the last, so the string never ends with
                // a separator.
                if (i == this.mClassifyNames.size() - 1) {
                    this.mTagUrl.append(this.mClassifyNames.get(i) + ":" + this.mSelectedValues.get(i));
                } else {
                    this.mTagUrl.append(this.mClassifyNames.get(i) + ":" + this.mSelectedValues.get(i) + ",");
                }

                if (i == lastIndex) {
                    break;
                }

                ++i;
            }
        }

        // ── Step 6: 提交給 ViewModel → 觸發列表重新加載 ──
        ClassifyGameListViewModel viewModel = this.mViewModel;
        ClassifyGameListViewModel vm = viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            vm = null;
        }

        String tagUrl = this.mTagUrl.toString();
        Intrinsics.checkNotNullExpressionValue(tagUrl, "mTagUrl.toString()");
        // Hands the tag string to the view model, then clears the old items and shows loading, the
        // same as a sort change.
        vm.setTags(tagUrl);  // 名稱:值 格式，以逗號分隔
        this.getAdapter().getItems().clear();        // 清空舊數據
        this.getAdapter().notifyDataSetChanged();
        this.showLoadingState();
    }

    private void showFilterPopup(View anchor) {
        // A new popup and filter view are built on every open. -1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT, so the popup spans the width and wraps its content's height.
        Context context = anchor.getContext();
        RelativeLayout container = new RelativeLayout(context);
        Context filterContext = anchor.getContext();
        Intrinsics.checkNotNullExpressionValue(filterContext, "anchorView.context");
        GameFilterView filterView = new GameFilterView(filterContext);
        container.addView(filterView, -1, -1);
        final PopupWindow popup = new PopupWindow(container, -1, -2);

        // Toggles filterScreenAnchor and copies its state to filterAnchor. This reverses the
        // toggle made by the click handler, so a click that checked the anchors leaves both
        // unchecked again after dismissal.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getBinding().filterScreenAnchor.setChecked(!getBinding().filterScreenAnchor.isChecked());
                getBinding().filterAnchor.setChecked(getBinding().filterScreenAnchor.isChecked());
            }
        });
        // Starts from the default filter set, built with false, and the previous selection, which
        // is null on the first open.
        filterView.setFilterData(GameFilterView.Companion.createDefaultFilters(false), this.mFilterData);
        filterView.setOnSelectListener( (selectData, queryMap) -> {
            Intrinsics.checkNotNullParameter(selectData, "selectData");
            Intrinsics.checkNotNullParameter(queryMap, "queryMap");
            mFilterData = selectData;
            // Three selected filters give the label "筛选( 3)"; zero gives "筛选". The screen anchor
            // copies the same text.
            int count = GameFilterView.Companion.countSelected(selectData);

            getBinding().filterAnchor.setText(count > 0 ? "筛选( " + count + ")" : "筛选");
            getBinding().filterScreenAnchor.setText(getBinding().filterAnchor.getText());
            ClassifyGameListViewModel viewModel = mViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                viewModel = null;
            }
            // Sends the query map to the view model and reloads. popup.dismiss() then fires the
            // dismiss listener above.
            viewModel.setFilters(queryMap);
            getAdapter().getItems().clear();
            getAdapter().notifyDataSetChanged();
            showLoadingState();
            popup.dismiss();
        });
        popup.setAnimationStyle(R.style.PopupInvalidAnimation);
        popup.setTouchable(true);
        // Being focusable lets the popup take key input while it is shown.
        popup.setFocusable(true);
        // Drops the popup below the given anchor, 8 dp lower, converted to pixels.
        popup.showAsDropDown(anchor, 0, CommonExtensionsKt.dpToPx(8.0F));
    }

    // ═══════════════════════════════════════════════════════════════
    // onAppBarOffsetChanged()：AppBar 滾動監聽
    //
    // 功能：
    //   1. AppBar 滾動超過 2/3 時，顯示收起狀態的篩選欄及當前篩選摘要
    //   2. AppBar 未完全展開時，禁用下拉刷新
    // ═══════════════════════════════════════════════════════════════
    private static void onAppBarOffsetChanged(ClassifyGameListFragment fragment, AppBarLayout appBar, int offset) {
        // The offset is 0 when fully expanded and grows more negative while collapsing. The
        // threshold uses integer math: a scroll range of 300 gives 200, so an offset of -201 shows
        // the bar and -200 hides it.
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // ── 判斷是否滾動超過 2/3 ──
        if (Math.abs(offset) > appBar.getTotalScrollRange() * 2 / 3) {
            fragment.getBinding().collapsedFilterBar.setVisibility(View.VISIBLE);

            // 拼接摘要文字：標籤名稱 + 排序 + 其他摘要
            fragment.mSummaryText2 = fragment.mTagNames.toString() + fragment.mSummaryTextSort + fragment.mSummaryText1;
            if (Intrinsics.areEqual(fragment.mSummaryText2, "")) {
                fragment.getBinding().filterSummary.setText("筛选");
            } else {
                TextView summaryView = fragment.getBinding().filterSummary;
                String subSummary = fragment.mSummaryText2;
                String trimmed = subSummary.substring(0, subSummary.length() - 1); // 去掉末尾的「·」
                Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                summaryView.setText(trimmed);
            }
        } else {
            fragment.getBinding().collapsedFilterBar.setVisibility(View.GONE); // 未滾動到 2/3 時隱藏摘要欄
        }

        // ── 僅在 AppBar 完全展開時允許下拉刷新 ──
        fragment.getSwipeRefreshLayout().setEnabled(offset >= 0);
    }

    /**
     * The collapsed summary bar opens the full filter panel again.
     */
    private static void onExpandFilterClick(ClassifyGameListFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.showFilterPanel();
    }

    /**
     * Four handlers feed two values: both hot buttons pass true and both new buttons pass false.
     */
    private static void onSortHotClick(ClassifyGameListFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.setSortByHot(true);
    }

    private static void onSortHotTextClick(ClassifyGameListFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.setSortByHot(true);
    }

    private static void onSortNewClick(ClassifyGameListFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.setSortByHot(false);
    }

    private static void onSortNewTextClick(ClassifyGameListFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.setSortByHot(false);
    }

    /**
     * Toggles filterAnchor and mirrors it to filterScreenAnchor before opening the popup below it.
     * The popup's dismiss listener toggles the pair back.
     */
    private static void onFilterAnchorClick(ClassifyGameListFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getBinding().filterAnchor.setChecked(!fragment.getBinding().filterAnchor.isChecked());
        fragment.getBinding().filterScreenAnchor.setChecked(fragment.getBinding().filterAnchor.isChecked());
        CheckedTextView anchor = fragment.getBinding().filterAnchor;
        Intrinsics.checkNotNullExpressionValue(anchor, "binding.filterAnchor");
        fragment.showFilterPopup(anchor);
    }

    /**
     * Same as the header anchor, but toggles the screen copy first and drops the popup below that
     * copy.
     */
    private static void onFilterScreenAnchorClick(ClassifyGameListFragment fragment, View v) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getBinding().filterScreenAnchor.setChecked(!fragment.getBinding().filterScreenAnchor.isChecked());
        fragment.getBinding().filterAnchor.setChecked(fragment.getBinding().filterScreenAnchor.isChecked());
        CheckedTextView anchor = fragment.getBinding().filterScreenAnchor;
        Intrinsics.checkNotNullExpressionValue(anchor, "binding.filterScreenAnchor");
        fragment.showFilterPopup(anchor);
    }
}
