/*
 * Shows an atlas detail list, either as a single column or as a two-column grid. The atlas_id
 * argument becomes the view model's category. Each value emitted by the view model's items
 * LiveData updates the title and toolbar (outside MainActivity), the layout style flag, the
 * adapter ratio, and the padding or grid decoration. It then rebuilds the layout manager, so that
 * createLayoutManager sees the new flag. Toolbar clicks open the download or search page, and a
 * quick second tap on the title scrolls back to the top.
 */
package com.gh.zqzs.view.game.atlas;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.atlas.AtlasAdapter;
import app.atlas.RecommendViewModel;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.Atlas;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.EventTracker;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.MainActivity;

import java.util.Objects;

import config.AppConfig;

@Route(container = "toolbar_container", path = "intent_atlas_detail")
public final class AtlasDetailListFragment extends BaseListFragment<Atlas, Atlas> {
    public RecommendViewModel viewModel;
    private AtlasAdapter adapter;
    /**
     * Starts as "" and goes to AtlasAdapter when the adapter is built. The items observer then
     * overwrites it with the setting's ratio.
     */
    private String atlasId = "";
    /**
     * Stays false until an emitted setting has detail style "one_in_a_row", so the first layout is
     * the two-column grid.
     */
    private boolean isOneInARow;
    /**
     * Holds the time of the last title tap that did not scroll to the top.
     */
    private long lastTitleClickTime;
    /**
     * Kept so that the observer can remove the old decoration before adding a new one. Otherwise
     * the offsets would pile up on each emission.
     */
    private RecyclerView.ItemDecoration gridDecoration;

    @Override
    public FooterAdapter<Atlas> createListAdapter() {
        Context requireContext = requireContext();
        // The adapter is kept so that the observer can push later ratio and top-margin changes to
        // it.
        this.adapter = new AtlasAdapter(requireContext, atlasId, isOneInARow, getPageTrack(), "图集详情");
        return this.adapter;
    }

    @Override
    public BaseListViewModel<Atlas, Atlas> createViewModel() {
        setViewModel(new ViewModelProvider(this).get(RecommendViewModel.class));
        // requireArguments throws if the fragment has no arguments. A missing "atlas_id" key
        // becomes "".
        String atlasIdArgument = requireArguments().getString("atlas_id");
        getViewModel().setCategory(atlasIdArgument != null ? atlasIdArgument : "");
        return getViewModel();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        if (isOneInARow) {
            return super.createLayoutManager();
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // The last item (except when it is the first) spans the whole row.
                @Override
                public int getSpanSize(int position) {
                    // With 5 items, positions 0 to 3 take 1 span each and position 4 takes both
                    // spans. With a single item, position 0 still takes 1 span.
                    return position == 0
                            || position != getListAdapter().getItemCount() - 1 ? 1 : layoutManager.getSpanCount();
                }
            });
            return layoutManager;
        }
    }

    @Override
    public void onViewClick(View v) {
        // The track is built for every click, even when the clicked view matches none of the ids
        // below.
        PageTrack track = getPageTrack().append("图集详情-工具栏");

        if (v.getId() == R.id.menu_download) {
            AppIntents.openDownloadPage(requireContext(), track);
        } else if (v.getId() == R.id.menu_search) {
            AppIntents.openSearchPage(requireContext(), false, AppConfig.INSTANCE.getSearchHint(), track);

            EventTracker.trackEvent("click_enter_search_page_event", "位置", "图集详情" + getString(R.string.page));
        } else if (v.getId() == R.id.navigation_title) {
            // A second tap on the title within 300 ms scrolls back to the top.
            if (System.currentTimeMillis() - lastTitleClickTime <= 300) {
                getRecyclerView().scrollToPosition(0);
            } else {
                // Only a tap that does not scroll records the time, so any further taps within 300
                // ms of it keep scrolling.
                lastTitleClickTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AtlasDetailListFragment me = this;
        getViewModel().getItems().observe(getViewLifecycleOwner(), setting -> {
            // Inside MainActivity the title, right icon and tracking page are left untouched.
            if (!(me.getActivity() instanceof MainActivity)) {
                me.setNavigationTitle(setting.getName());
                me.setRightIcon(R.layout.layout_menu_search_and_download);
                me.resetTrackingPage(setting.getName());
            }
            // Objects.equals tolerates a null style, which falls back to the grid.
            me.isOneInARow = Objects.equals(setting.getDetailStyle(), "one_in_a_row");
            me.atlasId = setting.getRatio();
            me.adapter.setRatio(me.atlasId);
            me.adapter.setShowTopMargin(me.isOneInARow);
            if (me.isOneInARow) {
                // Single-column mode uses 16dp side padding and no vertical padding.
                int padding = CommonExtensionsKt.dpToPx(16);
                me.getRecyclerView().setPadding(padding, 0, padding, 0);
            } else {
                int smallGap = DensityUtils.dip2px(6f);
                int mediumGap = DensityUtils.dip2px(16f);
                int largeGap = DensityUtils.dip2px(25f);
                // Two-column grid: the first row gets a top gap, columns get mirrored side gaps.
                if (me.gridDecoration != null) {
                    me.getRecyclerView().removeItemDecoration(me.gridDecoration);
                }
                me.gridDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView rv, RecyclerView.State state) {
                        // The rect is reset first so that no offsets from an earlier call carry
                        // over.
                        outRect.set(0, 0, 0, 0);
                        if (rv.getChildLayoutPosition(view) == 0) {
                            // The left column gets 16dp outside and 6dp inside, and the right
                            // column mirrors this, so the gap between columns is 12dp. Only the
                            // first row gets the 25dp top gap.
                            outRect.set(mediumGap, largeGap, smallGap, mediumGap);
                        } else if (rv.getChildLayoutPosition(view) == 1) {
                            outRect.set(smallGap, largeGap, mediumGap, mediumGap);
                        } else if (rv.getChildLayoutPosition(view) % 2 == 0) {
                            outRect.set(mediumGap, 0, smallGap, mediumGap);
                        } else {
                            outRect.set(smallGap, 0, mediumGap, mediumGap);
                        }
                    }
                };
                me.getRecyclerView().addItemDecoration(me.gridDecoration);
            }
            RecyclerView recyclerView = me.getRecyclerView();
            // Detaches the current manager before attaching a new one, built from the updated
            // isOneInARow value.
            recyclerView.setLayoutManager(null);
            recyclerView.setLayoutManager(me.createLayoutManager());
        });
    }

    /**
     * Returns the field that createViewModel sets. The field is also public, so it can be written
     * directly.
     */
    public final RecommendViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(RecommendViewModel recommendViewModel) {
        this.viewModel = recommendViewModel;
    }
}
