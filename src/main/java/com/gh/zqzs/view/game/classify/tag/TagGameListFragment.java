/*
 * Shows a reloadable list of games for one tag, with hot/new sort tabs and a filter panel opened
 * by a toggle. createViewModel fetches a FilteredGameListViewModel keyed by the tag_id argument,
 * and the list adapter is built on that same view model. A sort tab click or a filter selection
 * passes the new setting to the view model, empties the adapter and calls refreshList, so the list
 * is rebuilt rather than merged. The last filter selection is kept so that reopening the panel
 * shows it again.
 */
package com.gh.zqzs.view.game.classify.tag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.widget.FilterItem;
import com.gh.zqzs.common.widget.GameFilterView;
import com.gh.zqzs.common.widget.OnFilterSelectListener;

import app.base.SpacingItemDecoration;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.binding.FilterListBaseBinding;
import app.gamefilter.FilteredGameListViewModel;
import app.gamefilter.TagGameAdapter;
import app.model.Game;
import app.util2.DensityUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@Route(path = "intent_tag", container = "toolbar_container")
public final class TagGameListFragment extends BaseListFragment<Game, Game> {
    private FilterListBaseBinding binding;
    private FilteredGameListViewModel viewModel;
    private boolean sortByHot = true;
    private String sortLabel = "";
    /**
     * Null until the first filter selection; it is handed back to the filter view each time the
     * panel opens so earlier choices stay marked.
     */
    private List<FilterItem> selectedData;

    @Override
    protected View createLayoutView(ViewGroup container) {
        View view = inflateLayout(R.layout.fragment_tag_game);
        binding = FilterListBaseBinding.bind(view);
        return view;
    }

    @Override
    public FooterAdapter<Game> createListAdapter() {
        // Passes the viewModel field, which stays null until createViewModel has assigned it.
        return new TagGameAdapter(this, viewModel, getPageTrack());
    }

    @Override
    public BaseListViewModel<Game, Game> createViewModel() {
        viewModel = (new ViewModelProvider(this)).get(FilteredGameListViewModel.class);
        // Throws NullPointerException when there are no arguments or no tag_id string, so this
        // fragment cannot open without a tag id.
        viewModel.setType(Objects.requireNonNull(getArguments() != null ? getArguments().getString("tag_id") : null));
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String tagName;
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            tagName = getArguments().getString("tag_name");
        } else {
            tagName = null;
        }
        // The tag_name argument becomes the toolbar title and, below, the tracking page name; both
        // receive null when it is absent.
        setTitle(tagName);
        initListeners();
        getRecyclerView().setBackgroundResource(R.color.color_ffffff);
        getRecyclerView().addItemDecoration(new SpacingItemDecoration(false, true, false, 0, DensityUtils.dpToPx(getContext(), .5f), 0, 0, 0b1101101, null));

        binding.filterView.setOnSelectListener(new OnFilterSelectListener() {
            @Override
            public void onSelect(List<FilterItem> selectData, HashMap<String, Object> queryMap) {
                // Selecting also closes the panel, so the toggle's checked state is flipped back,
                // just as onFilterClick flipped it on opening.
                binding.filterToggle.setChecked(!binding.filterToggle.isChecked());

                selectedData = selectData; // 记录当前选中条件

                int count = GameFilterView.Companion.countSelected(selectData);
                // The label counts the chosen conditions, for example three selected gives "筛选(
                // 3)", and stays plain "筛选" when none are.
                binding.filterToggle.setText(count > 0 ? "筛选( " + count + ")" : "筛选");
                binding.filterView.setVisibility(binding.filterView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

                viewModel.setFilterMap(queryMap);
                // Clearing the items and notifying before refreshList drops the old results at
                // once, so rows from the previous filter are not left on screen while the new list
                // loads.
                getListAdapter().getItems().clear();
                getListAdapter().notifyDataSetChanged();
                refreshList();
            }
        });

        // Only the tab style is set here, for the sort kept in sortByHot ("hot" at first), so no
        // reload is triggered.
        updateTabStyle(sortByHot);
        resetTrackingPage(tagName);
    }

    public void initListeners() {
        binding.hotTab.setOnClickListener(this::onHotTabClick);
        binding.newTab.setOnClickListener(this::onNewTabClick);
        binding.filterToggle.setOnClickListener(this::onFilterClick);
    }

    private void onHotTabClick(View view) {
        setSortByHot(true);
    }

    private void onNewTabClick(View view) {
        setSortByHot(false);
    }

    private void onFilterClick(View view) {
        GameFilterView filterView = binding.filterView;
        binding.filterToggle.setChecked(!binding.filterToggle.isChecked());
        // default filter set, built through the companion's default-argument helper
        filterView.setFilterData(GameFilterView.Companion.createDefaultFilters$default(GameFilterView.Companion, false, 1, null), selectedData);
        // Each click toggles the panel between GONE and VISIBLE, and the filter data is set again
        // on every click, including the one that closes it.
        filterView.setVisibility(filterView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    /**
     * Re-selecting the current sort returns early, so the list is not cleared or reloaded; the
     * field starts true, matching the tab styled in onViewCreated.
     */
    private void setSortByHot(boolean sortByHot) {
        if (this.sortByHot == sortByHot) {
            return;
        }
        if (sortByHot) {
            sortLabel = "最热·";
        } else {
            sortLabel = "最新·";
        }
        updateTabStyle(sortByHot);
        this.sortByHot = sortByHot;
        // Hot maps to sorting by download and new to not; the clear and refreshList below then
        // reload the list in the new order.
        viewModel.setSortByDownload(sortByHot);
        getListAdapter().getItems().clear();
        getListAdapter().notifyDataSetChanged();
        refreshList();
    }

    /**
     * Only styles the two tabs: the selected one gets white text on the blue solid background, the
     * other recommendColor text on white.
     */
    private void updateTabStyle(boolean selectHot) {
        if (selectHot) {
            binding.hotTab.setTextColor(Color.WHITE);
            binding.hotTab.setBackgroundResource(R.drawable.bg_border_blue_solid_style);
            binding.newTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor));
            binding.newTab.setBackgroundColor(Color.WHITE);
        } else {
            binding.hotTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.recommendColor));
            binding.hotTab.setBackgroundColor(Color.WHITE);
            binding.newTab.setTextColor(Color.WHITE);
            binding.newTab.setBackgroundResource(R.drawable.bg_border_blue_solid_style);
        }
    }
}
